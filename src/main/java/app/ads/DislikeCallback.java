/*
 * Handles the ad dislike dialog: when the user picks a reason, the choice is logged and every view
 * in the held container is removed. Showing and cancelling the dialog do nothing.
 */
package app.ads;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.cysania.android.ktslwnykq.util.LogX;

/**
 * 不感兴趣回调：选择原因后移除 FrameLayout 中的所有视图。
 */
public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final FrameLayout container;

    public DislikeCallback(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        LogX.e("AdManager", "-----------onSelected: " + position + " " + value + " " + enforce);
        // Clearing the whole container removes the ad along with anything else it holds, so it
        // should hold only the ad.
        container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
