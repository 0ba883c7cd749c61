/*
 * Adapts the SdkLifecycle contract to two singletons and a helper: initSdk passes the context to
 * SdkInitHelper, startSdk starts CoreManager, stopSdk stops ServiceManager, and getSdkType reports
 * the constant type 0.
 */
package com.adsdk.lifecycle;

import android.content.Context;

import com.adsdk.utils.SdkInitHelper;

@com.adsdk.meta.SdkStages(stages = {0, 1, 17, 18})
public class SdkInitializer implements SdkLifecycle {

    private static final int SDK_TYPE = 0;
    @Override
    public void startSdk() {
        com.adsdk.core.CoreManager.getInstance().start();
    }
    @Override
    public void initSdk(Context context) {
        SdkInitHelper.init(context);
    }
    @Override
    public void stopSdk() {
        com.adsdk.service.ServiceManager.getInstance().stop();
    }
    @Override
    public int getSdkType() {
        return SDK_TYPE;
    }
}
