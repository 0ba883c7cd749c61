// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its start-up step; it keeps the context it was started with.
package com.adsdk.utils;

import android.content.Context;

public final class SdkInitHelper {
    public static Context context;

    public static void init(Context context) {
        SdkInitHelper.context = context.getApplicationContext();
    }
}
