/*
 * Turns a finished touch into a click. In every mode the listener calls performClick when the
 * action is 1, the up action of MotionEvent. It returns true for every event, so the touch is
 * consumed and the view's own onTouchEvent does not receive it.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.MotionEvent;
import android.view.View;

public final class PerformClickTouchListener implements View.OnTouchListener {
    public final int mode;

    public PerformClickTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                if (motionEvent.getAction() == 1) {
                    view.performClick();
                }
                return true;
            }
            case 1: {
                if (motionEvent.getAction() == 1) {
                    view.performClick();
                }
                return true;
            }
            default: {
                if (motionEvent.getAction() == 1) {
                    view.performClick();
                }
                return true;
            }
        }
    }
}
