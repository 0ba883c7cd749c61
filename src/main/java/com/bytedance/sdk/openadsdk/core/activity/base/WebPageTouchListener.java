/*
 * Serves three touch roles for the seven screen web page activity, chosen by mode. Modes 0 and 1
 * pass events to the activity's video or web gesture detector while touch is enabled. Any other
 * mode tracks taps itself: while touch is enabled and the activity is not animating, dragging,
 * expanded or closing, it records the down time and position, consumes moves, and on up or cancel
 * consumes the event unless it was a short tap. Returning false lets the view handle the event
 * normally.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.MotionEvent;
import android.view.View;

import com.adsdk.utils.ViewUtils;

public final class WebPageTouchListener implements View.OnTouchListener {
    public final int mode;
    public final TTSevenScreenWebPageActivity activity;

    public WebPageTouchListener(TTSevenScreenWebPageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                if (!TTSevenScreenWebPageActivity.isTouchEnabled(this.activity)) {
                    // With touch disabled the detector never sees the event, and the view handles
                    // it.
                    return false;
                }
                return TTSevenScreenWebPageActivity.getVideoGestureDetector(this.activity).onTouchEvent(motionEvent);
            }
            case 1: {
                if (!TTSevenScreenWebPageActivity.isTouchEnabled(this.activity)) {
                    return false;
                }
                return TTSevenScreenWebPageActivity.getWebGestureDetector(this.activity).onTouchEvent(motionEvent);
            }
            default: {
                // Starts false, so down events, and every event while a blocking state holds, are
                // not consumed.
                boolean handled = false;
                if (TTSevenScreenWebPageActivity.isTouchEnabled(this.activity)
                        && !TTSevenScreenWebPageActivity.isAnimating(this.activity)
                        && !TTSevenScreenWebPageActivity.isDragging(this.activity)
                        && !TTSevenScreenWebPageActivity.isExpanded(this.activity)
                        && !TTSevenScreenWebPageActivity.isClosing(this.activity)) {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN) {
                        // The down time and position are kept on the activity and read back when
                        // the gesture ends.
                        TTSevenScreenWebPageActivity.setDownTime(this.activity, System.currentTimeMillis());
                        TTSevenScreenWebPageActivity.setDownX(this.activity, motionEvent.getX());
                        TTSevenScreenWebPageActivity.setDownY(this.activity, motionEvent.getY());
                    } else if (action == MotionEvent.ACTION_MOVE) {
                        handled = true;
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // Example: if the slop from dp2px comes out as 10, an up 150 ms after the
                        // down that moved 4 px each way counts as a tap and returns false; 250 ms,
                        // or 12 px in either direction, returns true.
                        long elapsed = System.currentTimeMillis() - TTSevenScreenWebPageActivity.getDownTime(this.activity);
                        float deltaX = Math.abs(motionEvent.getX() - TTSevenScreenWebPageActivity.getDownX(this.activity));
                        float deltaY = Math.abs(motionEvent.getY() - TTSevenScreenWebPageActivity.getDownY(this.activity));
                        int slop = ViewUtils.dp2px(this.activity.context, 5.0f);
                        // a short tap that barely moved is left to the view
                        handled = !(elapsed < 200L && deltaX < slop && deltaY < slop);
                    }
                }
                return handled;
            }
        }
    }
}
