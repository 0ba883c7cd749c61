// Stand-in for the Pangle/CSJ ad SDK's user info for mediation segments (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
}
