// Stand-in for the Pangle/CSJ ad SDK's IMediationNativeToBannerListener type (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeToBannerListener {
}
