// Stand-in for the Pangle/CSJ ad SDK's mediation slot settings (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    float getVolume();

    boolean isMuted();

    int getRewardAmount();

    String getRewardName();

    String getScenarioId();

    IMediationNativeToBannerListener getMediationNativeToBannerListener();

    Map getExtraObject();

    boolean isSplashPreLoad();

    boolean isSplashShakeButton();

    IMediationSplashRequestInfo getMediationSplashRequestInfo();

    float getShakeViewWidth();

    float getShakeViewHeight();

    boolean isBidNotify();

    boolean isUseSurfaceView();

    boolean isAllowShowCloseBtn();

    String getWxAppId();
}
