// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its configuration sync; it counts the syncs.
package com.adsdk.config;

public final class ConfigSync {
    public static int syncs;

    public static void sync() {
        syncs++;
    }
}
