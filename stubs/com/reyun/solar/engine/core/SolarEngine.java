// Stand-in for the SolarEngine analytics SDK's engine (a service, not rebuilt): holds the config it
// was set up with (none until setConfig).
package com.reyun.solar.engine.core;

public final class SolarEngine {
    private static final SolarEngine instance = new SolarEngine();
    private volatile SolarEngineConfig config;

    public static SolarEngine getInstance() {
        return instance;
    }

    public SolarEngineConfig getConfig() {
        return config;
    }

    /** The stand-in's own setting: the config the SDK was set up with. */
    public void setConfig(SolarEngineConfig config) {
        this.config = config;
    }
}
