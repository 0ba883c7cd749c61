/*
 * Per-frame update handler for the seven-screen web page animations, choosing between two jobs by
 * type code. Types 0, 1, 3 and any other value read an Integer animated value and set it as the
 * panel height. Types 2 and 4 read a Float and apply it as alpha to both the overlay and the title
 * bar.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.animation.ValueAnimator;

public final class SevenScreenAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Must match the animator's value type. An Integer animator paired with type 2 or 4, or a
     * Float animator paired with any other type, throws ClassCastException on the first frame.
     */
    public final int type;
    public final TTSevenScreenWebPageActivity activity;

    public SevenScreenAnimatorUpdateListener(TTSevenScreenWebPageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TTSevenScreenWebPageActivity tTSevenScreenWebPageActivity;
        switch (type) {
            case 0:
                // The height comes straight from the animator. For example, animating from 0 to
                // 800 sets 0, then the values in between, then 800.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                tTSevenScreenWebPageActivity = activity;
                TTSevenScreenWebPageActivity.setPanelHeight(tTSevenScreenWebPageActivity, intValue);
                return;
            case 1:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                tTSevenScreenWebPageActivity = activity;
                TTSevenScreenWebPageActivity.setPanelHeight(tTSevenScreenWebPageActivity, intValue2);
                return;
            case 2:
                tTSevenScreenWebPageActivity = activity;
                if (TTSevenScreenWebPageActivity.getOverlayView(tTSevenScreenWebPageActivity) != null) {
                    // The same animated value fades both views together; for example, 0.5 leaves
                    // both half transparent. A null view is skipped without affecting the other.
                    TTSevenScreenWebPageActivity.getOverlayView(tTSevenScreenWebPageActivity).setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
                if (TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity).setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    return;
                }
                return;
            case 3:
                int intValue3 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                tTSevenScreenWebPageActivity = activity;
                TTSevenScreenWebPageActivity.setPanelHeight(tTSevenScreenWebPageActivity, intValue3);
                return;
            case 4:
                tTSevenScreenWebPageActivity = activity;
                if (TTSevenScreenWebPageActivity.getOverlayView(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getOverlayView(tTSevenScreenWebPageActivity).setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
                if (TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity) != null) {
                    TTSevenScreenWebPageActivity.getTitleBar(tTSevenScreenWebPageActivity).setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    return;
                }
                return;
            default:
                // Types outside 0 to 4 fall back to the Integer panel-height path, the same as
                // types 0, 1 and 3.
                int intValue4 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                tTSevenScreenWebPageActivity = activity;
                TTSevenScreenWebPageActivity.setPanelHeight(tTSevenScreenWebPageActivity, intValue4);
                return;
        }
    }
}
