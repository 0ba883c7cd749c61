/*
 * Listens to video playback in the scrolling video web page activity, where only the start event
 * does anything. When playback starts while the activity's scroll view exists and reports the
 * video as not visible, the activity's video controller, if present, is suspended. Complete,
 * pause, stop and progress events are ignored.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.video.VideoController;

public final class VideoPlayCallback implements VideoController.PlayListener {
    public final TTVideoScrollWebPageActivity activity;

    public VideoPlayCallback(TTVideoScrollWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayComplete() {
    }

    @Override
    public final void onPlayPause() {
    }

    @Override
    public final void onPlayStart() {
        // the video is held back while it is not visible in the scroll view
        if (TTVideoScrollWebPageActivity.getScrollView(this.activity) != null && !TTVideoScrollWebPageActivity.getScrollView(this.activity).isVideoVisible()) {
            VideoController controller = this.activity.videoController;
            if (controller != null) {
                controller.suspend();
            }
        }
    }

    @Override
    public final void onPlayStop() {
    }

    @Override
    public final void onProgress(long current, long duration) {
    }
}
