/*
 * Gesture listener for the seven-screen web page with two modes chosen by type. Type 0 reports
 * every down event as handled. When touch is enabled and the activity is not busy, it hands
 * scrolls and single taps to the activity's touch handler. Any other type leaves scroll and tap to
 * the default handling, but on a down event under the same conditions it records the touch Y and
 * the current offset as the drag baseline.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SevenScreenGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int type;
    public final TTSevenScreenWebPageActivity activity;

    public SevenScreenGestureListener(TTSevenScreenWebPageActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        boolean z;
        switch (type) {
            case 0:
                // Starts as false, so a scroll that arrives while touch is disabled or the
                // activity is busy is reported as not consumed.
                z = false;
                TTSevenScreenWebPageActivity tTSevenScreenWebPageActivity = activity;
                if (TTSevenScreenWebPageActivity.isTouchEnabled(tTSevenScreenWebPageActivity) && !TTSevenScreenWebPageActivity.isBusy(tTSevenScreenWebPageActivity)) {
                    // The scroll distances are not passed on; handleTouch receives only the
                    // activity.
                    TTSevenScreenWebPageActivity.handleTouch(tTSevenScreenWebPageActivity);
                    z = true;
                }
                return z;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        boolean z;
        switch (type) {
            case 0:
                // Same gate as onScroll, so a tap and a scroll trigger the same handleTouch call.
                z = false;
                TTSevenScreenWebPageActivity tTSevenScreenWebPageActivity = activity;
                if (TTSevenScreenWebPageActivity.isTouchEnabled(tTSevenScreenWebPageActivity) && !TTSevenScreenWebPageActivity.isBusy(tTSevenScreenWebPageActivity)) {
                    TTSevenScreenWebPageActivity.handleTouch(tTSevenScreenWebPageActivity);
                    z = true;
                }
                return z;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        // Type 0 reports every down event as consumed, with no checks and no state change.
        switch (type) {
            case 0:
                return true;
            default:
                TTSevenScreenWebPageActivity tTSevenScreenWebPageActivity = activity;
                if (TTSevenScreenWebPageActivity.isTouchEnabled(tTSevenScreenWebPageActivity)) {
                    if (!TTSevenScreenWebPageActivity.isBusy(tTSevenScreenWebPageActivity)) {
                        // remember where the drag started
                        TTSevenScreenWebPageActivity.setTouchStartY(tTSevenScreenWebPageActivity, motionEvent.getY());
                        // Stores the baseline for the drag. For example, a touch at Y 300 while
                        // the panel sits at offset 120 records 300 as the start Y and 120 as the
                        // base offset.
                        TTSevenScreenWebPageActivity.setBaseOffset(tTSevenScreenWebPageActivity, TTSevenScreenWebPageActivity.getCurrentOffset(tTSevenScreenWebPageActivity));
                        return true;
                    }
                }
                // When touch is off or the activity is busy, the down is still reported as
                // consumed, but no baseline is recorded, so the previous start Y and base offset
                // remain.
                return true;
        }
    }
}
