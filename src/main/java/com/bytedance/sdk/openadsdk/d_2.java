package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.math.BigDecimal;

/**
 * The app's own reporter and logger, merged into one class: ad revenue and click reports, the
 * attribution result, a debug log switched by canLog, and small checks.
 */
public final class d_2 {
    // set from the GroMore slot's "load_can_log" extra
    public static boolean canLog;

    private d_2() {
    }

    // debug log
    public static void f(String msg) {
        Log.d("TTMediationSDK", msg);
    }

    // non-blank test
    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    // true when the device has a connected network
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // an ad show with its revenue; type 1 reward, 2 splash, 3 interstitial, 6 native
    public static void reportAdShow(int type, String sdkName, String slotId, BigDecimal ecpm, int count) {
        f("show type=" + type + " sdk=" + sdkName + " slot=" + slotId + " ecpm=" + ecpm + " count=" + count);
    }

    // an ad click with its revenue
    public static void reportAdClick(int type, BigDecimal ecpm) {
        f("click type=" + type + " ecpm=" + ecpm);
    }

    // the attribution report was accepted
    public static void reportAttribution(Context context) {
        f("attribution reported by " + context.getPackageName());
    }

    public static void reportAttribution(Context context, Object oaid, String channel) {
        f("attribution reported for oaid=" + oaid + " channel=" + channel);
    }

    /**
     * Would reveal an encoded literal. No decoder is written here, so the code that needs the
     * hidden value cannot reach it (see README).
     */
    public static String j(String encoded) {
        throw new UnsupportedOperationException("hidden value not revealed");
    }
}
