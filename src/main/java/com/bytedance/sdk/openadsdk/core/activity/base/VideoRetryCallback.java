/*
 * Keeps the activity's video in step with page loading. A load start pauses the video when
 * shouldPauseVideo allows it, and an error or a retry resumes it when shouldResumeVideo allows it.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.web.PageLoadMonitor;

public final class VideoRetryCallback implements PageLoadMonitor.LoadListener {
    public final TTVideoWebPageActivity activity;

    public VideoRetryCallback(TTVideoWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message, boolean isMainFrame) {
        if (this.activity.shouldResumeVideo()) {
            this.activity.videoController.resume();
        }
    }

    @Override
    public final void onStart() {
        if (this.activity.shouldPauseVideo()) {
            this.activity.videoController.pause();
        }
    }

    @Override
    public final void onRetry() {
        if (this.activity.shouldResumeVideo()) {
            this.activity.videoController.resume();
        }
    }
}
