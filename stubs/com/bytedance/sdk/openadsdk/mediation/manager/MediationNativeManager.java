// Stand-in for the Pangle/CSJ ad SDK's native mediation manager (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    boolean isExpress();
}
