package com.bytedance.sdk.openadsdk;

/**
 * Reveals the app's hidden names from their encoded bytes. They are not revealed here, so the
 * code that needs them cannot reach them (see README).
 */
public final class h_2 {
    private h_2() {
    }

    public static String d(byte[] encoded) {
        throw new UnsupportedOperationException("hidden name not revealed");
    }
}
