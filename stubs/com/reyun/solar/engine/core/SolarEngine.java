// Stand-in for the SolarEngine analytics SDK's engine (a service, not rebuilt): holds the config it
// was set up with (none until setConfig) and the dependency proxies last handed to it.
package com.reyun.solar.engine.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SolarEngine {
    private static final SolarEngine instance = new SolarEngine();
    private volatile SolarEngineConfig config;
    private final Map<Object, Object> dependencies = new ConcurrentHashMap<>();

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

    /** A change of the dependency proxies: the engine keeps the new set. */
    public static void b(SolarEngine engine, ConcurrentHashMap changed) {
        engine.dependencies.clear();
        engine.dependencies.putAll(changed);
    }

    public Map<Object, Object> getDependencies() {
        return dependencies;
    }
}
