// Stand-in for the GDT (Tencent) ad SDK's entry point (an ad service, not rebuilt). Here it only
// holds the stand-in's own settings: the eCPM its ads report, whether loads fail, and the request
// ids it hands out.
package com.qq.e.comm.managers;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public final class GDTAdSdk {
    private static int ecpm;
    private static AdError loadError;
    private static int requests;

    private GDTAdSdk() {
    }

    public static void setStandInEcpm(int value) {
        ecpm = value;
    }

    public static void setStandInLoadError(AdError error) {
        loadError = error;
    }

    public static void resetStandIn() {
        ecpm = 0;
        loadError = null;
        requests = 0;
    }

    public static int standInEcpm() {
        return ecpm;
    }

    public static AdError standInLoadError() {
        return loadError;
    }

    /** The extra info of a newly loaded ad: its own request id. */
    public static Map<String, Object> newExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("request_id", "gdt-request-" + (++requests));
        return extra;
    }

    /** Loads answer on the main looper, as the SDK's do. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
