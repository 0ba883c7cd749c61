// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its logger; it logs through android.util.Log.
package com.adsdk.common;

import android.util.Log;

public final class Logger {
    public static void logErrorMessage(String message) {
        Log.e("TTAdSdk", message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
