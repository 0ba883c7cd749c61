// Stand-in for the Baidu cesium SDK's source registry (a service SDK): only the provider type the app implements.
package com.baidu.cesium.b;

import java.util.List;

public final class b {
    private b() {
    }

    /** Hands the SDK its list of source entries. */
    public interface a {
        List a();
    }
}
