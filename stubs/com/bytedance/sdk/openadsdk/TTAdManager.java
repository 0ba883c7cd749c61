// Stand-in for the Pangle/CSJ ad SDK's TTAdManager (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
