// Stand-in for com.king.logx.LogX (not served here): logs through android.util.Log.
package com.king.logx;

import android.util.Log;

public final class LogX {
    private LogX() {
    }

    public static void w(Throwable t) {
        Log.w("LogX", t);
    }

    public static void d(String format, Object... args) {
        Log.d("LogX", String.format(format, args));
    }
}
