// Stand-in for the SolarEngine analytics SDK's null checks (a service, not rebuilt).
package com.reyun.solar.engine.utils;

public final class Objects {
    private Objects() {
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }
}
