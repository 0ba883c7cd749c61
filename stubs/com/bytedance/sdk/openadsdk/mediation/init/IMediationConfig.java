// Stand-in for the Pangle/CSJ ad SDK's mediation init config (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    boolean getHttps();

    Map getLocalExtra();

    JSONObject getCustomLocalConfig();

    boolean isSupportSplashZoomout();

    String getOpensdkVer();

    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();

    boolean isOpenAdnTest();

    boolean isSupportH265();

    String wxAppId();

    String getPublisherDid();

    boolean isWxInstalled();
}
