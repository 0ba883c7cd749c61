/*
 * Plays or pauses the video of the scrolling web page activity when the scroll view reports
 * reaching the bottom. Only a NativeVideoController is handled: it pauses when isShow is false or
 * the video has completed, and otherwise plays with false as the argument. Any throwable is logged
 * under the activity's tag instead of leaving the scroll callback.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.common.Logger;
import com.adsdk.nativevideo.NativeVideoController;
import com.adsdk.video.VideoController;
import com.adsdk.widget.TTScrollView;

public final class VideoScrollListener implements TTScrollView.ScrollListener {
    public final TTVideoScrollWebPageActivity activity;

    public VideoScrollListener(TTVideoScrollWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollBottom(boolean isShow) {
        TTVideoWebPageActivity videoActivity = this.activity;
        try {
            VideoController controller = videoActivity.videoController;
            // Controllers of other types, and a null controller, are left alone.
            if (controller != null && controller instanceof NativeVideoController) {
                if (!isShow || controller.isCompleted()) {
                    videoActivity.videoController.pause();
                } else {
                    ((NativeVideoController) videoActivity.videoController).play(false);
                }
            }
            return;
        }
        catch (Throwable throwable) {
            Logger.logError("TTVideoScrollWebPageActivity", "onCreate isShow error", throwable);
            return;
        }
    }
}
