/*
 * Maps page load events of the web page activity onto its load handlers. A start calls
 * handleLoadStart, while both an error and a retry end in handleLoadEnd, so the error code,
 * message and main-frame flag never reach the activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.web.PageLoadMonitor;

public final class WebPageRetryCallback implements PageLoadMonitor.LoadListener {
    public final TTWebPageActivity activity;

    public WebPageRetryCallback(TTWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message, boolean isMainFrame) {
        TTWebPageActivity.handleLoadEnd(this.activity);
    }

    @Override
    public final void onRetry() {
        TTWebPageActivity.handleLoadEnd(this.activity);
    }

    @Override
    public final void onStart() {
        TTWebPageActivity.handleLoadStart(this.activity);
    }
}
