// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its services; it keeps whether they were stopped.
package com.adsdk.service;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    public boolean stopped;

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public void stop() {
        stopped = true;
    }
}
