// Stand-in for the SolarEngine analytics SDK's logger (a service, not rebuilt): writes through
// android.util.Log.
package com.reyun.solar.engine.utils;

import android.util.Log;

public final class SolarEngineLogger {
    private SolarEngineLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
