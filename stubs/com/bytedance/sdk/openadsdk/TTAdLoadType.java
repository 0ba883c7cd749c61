// Stand-in for the Pangle/CSJ ad SDK's TTAdLoadType (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
