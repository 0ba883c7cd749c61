package com.baidu.cesium.b;

import java.util.List;

// Stand-in for the Baidu cesium SDK's source registry (a service SDK): only the provider type the app implements.
public final class b {
    private b() {
    }

    /** Hands the SDK its list of source entries. */
    public interface a {
        List a();
    }
}
