// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its core; it keeps whether it was started.
package com.adsdk.core;

public final class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();
    public boolean started;

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        started = true;
    }
}
