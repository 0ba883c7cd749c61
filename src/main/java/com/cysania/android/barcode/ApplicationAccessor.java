package com.cysania.android.barcode;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Static access to the running application and its distribution channel (manifest meta-data
 * UMENG_CHANNEL).
 */
public final class ApplicationAccessor {
    static RemoteControlApplication instance;

    private ApplicationAccessor() {
    }

    public static Context getInstance() {
        return instance;
    }

    public static String getChannel() {
        try {
            ApplicationInfo info = instance.getPackageManager()
                    .getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
