/*
 * End-of-animation handler for the seven-screen web page activity, where one class serves several
 * roles chosen by the type code given at construction. Through the activity's static accessors it
 * writes the expanded, collapsed and animating flags, the base and scroll offsets, and the
 * visibility of the title bar and overlay. Types 0, 1, 2 and 4 clear the animating flag when their
 * animation ends. Type 3 and any other value leave all flags alone.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class SevenScreenAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Picks the branch in onAnimationEnd: 0 clears state and finishes, 1 collapses, 2 restores the
     * expanded offset, 3 notifies the title bar, 4 expands, and any other value hides the overlay
     * and title bar.
     */
    public final int type;
    public final TTSevenScreenWebPageActivity activity;

    public SevenScreenAnimatorListener(TTSevenScreenWebPageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        TTSevenScreenWebPageActivity tTSevenScreenWebPageActivity;
        switch (type) {
            // All three state flags are cleared before finish(), so the activity is not left
            // marked expanded, collapsed or animating while it closes.
            case 0:
                tTSevenScreenWebPageActivity = activity;
                TTSevenScreenWebPageActivity.setExpanded(tTSevenScreenWebPageActivity, false);
                TTSevenScreenWebPageActivity.setCollapsed(tTSevenScreenWebPageActivity, false);
                TTSevenScreenWebPageActivity.setAnimating(tTSevenScreenWebPageActivity, false);
                tTSevenScreenWebPageActivity.finish();
                return;
            case 1:
                tTSevenScreenWebPageActivity = activity;
                // The collapsed state uses a base offset and scroll offset of 0 and hides the
                // title bar.
                TTSevenScreenWebPageActivity.setCollapsed(tTSevenScreenWebPageActivity, true);
                TTSevenScreenWebPageActivity.setAnimating(tTSevenScreenWebPageActivity, false);
                // The base offset is reset before the title bar is hidden, and the scroll offset
                // is zeroed last. The title bar step is skipped when it is null, but both offsets
                // are still reset.
                TTSevenScreenWebPageActivity.setBaseOffset(tTSevenScreenWebPageActivity, 0.0f);
                if (TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity).setVisibility(View.GONE);
                }
                TTSevenScreenWebPageActivity.setScrollOffset(tTSevenScreenWebPageActivity, 0.0f);
                return;
            case 2:
                tTSevenScreenWebPageActivity = activity;
                // Clears collapsed but leaves the expanded flag as it was, then sets the base
                // offset back to the expanded offset.
                TTSevenScreenWebPageActivity.setCollapsed(tTSevenScreenWebPageActivity, false);
                TTSevenScreenWebPageActivity.setAnimating(tTSevenScreenWebPageActivity, false);
                TTSevenScreenWebPageActivity.setBaseOffset(tTSevenScreenWebPageActivity, TTSevenScreenWebPageActivity.getExpandedOffset(tTSevenScreenWebPageActivity));
                return;
            case 3:
                tTSevenScreenWebPageActivity = activity;
                // Only the title bar is notified here. This branch changes no flags or offsets, so
                // the animating flag is not cleared.
                if (TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity).onAnimationFinished();
                }
                return;
            case 4:
                tTSevenScreenWebPageActivity = activity;
                // Expanded uses the expanded offset as its base and shows the title bar.
                TTSevenScreenWebPageActivity.setExpanded(tTSevenScreenWebPageActivity, true);
                // Unlike type 1, this branch does not touch the collapsed flag; it only sets
                // expanded.
                TTSevenScreenWebPageActivity.setAnimating(tTSevenScreenWebPageActivity, false);
                TTSevenScreenWebPageActivity.setBaseOffset(tTSevenScreenWebPageActivity, TTSevenScreenWebPageActivity.getExpandedOffset(tTSevenScreenWebPageActivity));
                if (TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity).setVisibility(View.VISIBLE);
                }
                return;
            default:
                // Any type outside 0 to 4 lands here. The overlay and title bar are hidden, but no
                // flags or offsets change.
                tTSevenScreenWebPageActivity = activity;
                // Each view is null-checked on its own, so a missing overlay does not stop the
                // title bar from being hidden.
                if (TTSevenScreenWebPageActivity.getOverlayView(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getOverlayView(tTSevenScreenWebPageActivity).setVisibility(View.GONE);
                }
                if (TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity).setVisibility(View.GONE);
                }
                return;
        }
    }
}
