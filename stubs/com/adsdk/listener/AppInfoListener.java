// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of an app-information request.
package com.adsdk.listener;

import com.adsdk.model.AdErrorInfo;

public interface AppInfoListener {
    void onError(AdErrorInfo errorInfo);

    void onResult(int code, String message);
}
