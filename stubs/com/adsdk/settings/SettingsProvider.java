// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its settings holder (none until set).
package com.adsdk.settings;

public final class SettingsProvider {
    public static Settings settings;

    public static Settings getSettings() {
        return settings;
    }
}
