/*
 * Background task that copies a boolean, obtained through the config manager's bridge function,
 * into the settings' enabled flag and then runs a config sync.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.util.SparseArray;

import com.adsdk.config.ConfigManager;
import com.adsdk.thread.NamedTask;

import java.util.function.Function;

public final class ConfigLoadTask extends NamedTask {
    public ConfigLoadTask(String str) {
        super(str);
    }

    @Override
    public final void run() {
        com.adsdk.settings.Settings settings = com.adsdk.settings.SettingsProvider.getSettings();
        // Without settings nothing happens, not even the sync. A missing bridge function only
        // skips the enabled update, and the sync still runs.
        if (settings != null) {
            Function<SparseArray<Object>, Object> bridgeFunction = ConfigManager.getInstance().getBridgeFunction();
            if (bridgeFunction != null) {
                settings.setEnabled(com.adsdk.bridge.BridgeResult.call(bridgeFunction).booleanValue(1));
            }
            com.adsdk.config.ConfigSync.sync();
        }
    }
}
