package com.cysania.android.ktslwnykq.location;

import com.cysania.android.ktslwnykq.http.NetService;

import app.network.RetrofitHolder;
import app.qrcode.QrCodeApiClient;
import kotlin.jvm.functions.Function0;

/**
 * Builds the services the start-up uses, selected by code: 2 the server API, 3 the channel client.
 */
public final class ServiceFactory implements Function0 {
    public final int code;

    public ServiceFactory(int code) {
        this.code = code;
    }

    @Override
    public final Object invoke() {
        // Only code 2 yields the server API; 3 and every other code build a new channel client on
        // each call.
        switch (code) {
            case 2:
                return RetrofitHolder.instance.retrofit.create(NetService.class);
            default:
                return new QrCodeApiClient();
        }
    }
}
