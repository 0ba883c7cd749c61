// Stand-in for the SolarEngine analytics SDK's permission check (a service, not rebuilt): asks the
// platform whether this process holds the permission.
package com.reyun.solar.engine.utils.store;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Util {
    private Util() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
