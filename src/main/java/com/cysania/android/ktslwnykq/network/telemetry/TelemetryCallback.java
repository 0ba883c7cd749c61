/*
 * Two-argument callback that unboxes its first argument as an int code and passes it, with a
 * String message, to a handler chosen by action.
 */
package com.cysania.android.ktslwnykq.network.telemetry;

import com.cysania.android.barcode.startup.SplashInitActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards an error code and message to the handler selected by action.
 */
public final class TelemetryCallback implements Function2 {
    public final int action;
    public final Object target;

    public TelemetryCallback(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Action 0 treats target as a Function1 for reportHttpError, and every other value treats
        // it as a SplashInitActivity for postUploadError. A null first argument throws
        // NullPointerException when unboxed.
        switch (action) {
            case 0:
                return TelemetryUploadManager.reportHttpError((Function1) target, ((Integer) first).intValue(), (String) second);
            default:
                return SplashInitActivity.postUploadError((SplashInitActivity) target, ((Integer) first).intValue(), (String) second);
        }
    }
}
