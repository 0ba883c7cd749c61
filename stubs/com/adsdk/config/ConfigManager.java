// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its configuration: the plug-in bridge function, when a plug-in is loaded.
package com.adsdk.config;

import android.util.SparseArray;

import java.util.function.Function;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    public Function<SparseArray<Object>, Object> bridgeFunction;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public Function<SparseArray<Object>, Object> getBridgeFunction() {
        return bridgeFunction;
    }
}
