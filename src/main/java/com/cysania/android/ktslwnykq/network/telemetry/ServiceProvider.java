package com.cysania.android.ktslwnykq.network.telemetry;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import tracking.TrackingClient;

/**
 * Builds a telemetry service, picked by kind, for a lazy: 0 the log upload manager, 1 its HTTP
 * client, 4 the attribution tracking client.
 */
public final class ServiceProvider implements Function0<Object> {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each call builds a new instance; any kind other than 0 and 1, including 4, yields a
        // tracking client.
        switch (kind) {
            case 0:
                return new TelemetryUploadManager();
            case 1:
                return new OkHttpClient();
            default:
                return new TrackingClient();
        }
    }
}
