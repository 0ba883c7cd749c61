// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the hooks a host app gives it for its start-up stages.
package com.adsdk.lifecycle;

import android.content.Context;

public interface SdkLifecycle {
    void startSdk();

    void initSdk(Context context);

    void stopSdk();

    int getSdkType();
}
