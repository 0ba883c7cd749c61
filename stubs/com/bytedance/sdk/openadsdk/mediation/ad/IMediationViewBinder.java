// Stand-in for the Pangle/CSJ ad SDK's IMediationViewBinder type (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationViewBinder {
}
