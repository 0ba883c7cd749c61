// Stand-in for the Pangle/CSJ ad SDK's mediation manager (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.mediation.manager;

import app.ads2.ShowEcpmInfo;

public interface MediationBaseManager {
    ShowEcpmInfo getShowEcpm();
}
