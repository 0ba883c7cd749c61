/*
 * Switches the video web page activity in and out of fullscreen video. It records the new state on
 * the activity first. Then, unless the activity is finishing, it either hides the web view and
 * title bar and stretches the video container to fill its parent, or shows them again and restores
 * the container. The container's margins and size are saved into the activity on entry and read
 * back on exit, so the two calls must alternate. An exit without a prior entry applies whatever
 * the saved fields already hold.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.View;
import android.view.ViewGroup;

import com.adsdk.utils.ViewUtils;
import com.adsdk.video.VideoController;

public final class VideoFullscreenListener implements VideoController.FullscreenListener {
    public final TTVideoWebPageActivity activity;

    public VideoFullscreenListener(TTVideoWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFullscreenChanged(boolean fullscreen) {
        // The state is recorded even when the activity is finishing and the views are left
        // untouched.
        TTVideoWebPageActivity.setFullscreen(this.activity, fullscreen);
        if (!this.activity.isFinishing()) {
            if (fullscreen) {
                ViewUtils.setVisibility(this.activity.webView, View.GONE);
                ViewUtils.setVisibility(TTVideoWebPageActivity.getTitleBar(this.activity), View.GONE);
                // remember the original layout, then let the video fill its parent
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)TTVideoWebPageActivity.getVideoContainer(this.activity).getLayoutParams();
                TTVideoWebPageActivity.setSavedLeftMargin(this.activity, marginLayoutParams.leftMargin);
                TTVideoWebPageActivity.setSavedTopMargin(this.activity, marginLayoutParams.topMargin);
                TTVideoWebPageActivity.setSavedWidth(this.activity, marginLayoutParams.width);
                TTVideoWebPageActivity.setSavedHeight(this.activity, marginLayoutParams.height);
                // -1 is MATCH_PARENT for both dimensions, and zero margins pin the container to
                // the parent's top-left corner. Example: a container at left 16, top 120, width
                // 1080 and height 608 is saved as those four numbers and then set to -1, -1, 0, 0.
                marginLayoutParams.width = -1;
                marginLayoutParams.height = -1;
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.leftMargin = 0;
                TTVideoWebPageActivity.getVideoContainer(this.activity).setLayoutParams(marginLayoutParams);
            } else {
                ViewUtils.setVisibility(this.activity.webView, View.VISIBLE);
                ViewUtils.setVisibility(TTVideoWebPageActivity.getTitleBar(this.activity), View.VISIBLE);
                // The same params object is edited and set back, so setLayoutParams lays the
                // container out again with the saved size and margins.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)TTVideoWebPageActivity.getVideoContainer(this.activity).getLayoutParams();
                marginLayoutParams.width = TTVideoWebPageActivity.getSavedWidth(this.activity);
                marginLayoutParams.height = TTVideoWebPageActivity.getSavedHeight(this.activity);
                marginLayoutParams.leftMargin = TTVideoWebPageActivity.getSavedLeftMargin(this.activity);
                marginLayoutParams.topMargin = TTVideoWebPageActivity.getSavedTopMargin(this.activity);
                TTVideoWebPageActivity.getVideoContainer(this.activity).setLayoutParams(marginLayoutParams);
            }
        }
    }
}
