// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its main-thread handler.
package com.adsdk.common;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
