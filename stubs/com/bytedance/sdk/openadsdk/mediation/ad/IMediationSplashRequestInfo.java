// Stand-in for the Pangle/CSJ ad SDK's IMediationSplashRequestInfo type (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationSplashRequestInfo {
}
