// Stand-in for the SolarEngine analytics SDK's set-up options (a service, not rebuilt): only the
// IMEI switch the app's code reads (off unless set).
package com.reyun.solar.engine.core;

public final class SolarEngineConfig {
    private boolean imeiEnabled;

    public boolean isImeiEnabled() {
        return imeiEnabled;
    }

    public SolarEngineConfig setImeiEnabled(boolean imeiEnabled) {
        this.imeiEnabled = imeiEnabled;
        return this;
    }
}
