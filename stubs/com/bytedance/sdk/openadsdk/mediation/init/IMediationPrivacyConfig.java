// Stand-in for the Pangle/CSJ ad SDK's privacy settings type (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<Object> getCustomAppList();

    List<Object> getCustomDevImeis();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();

    boolean isCanUseOaid();
}
