/*
 * Click listener that closes the native page activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final int action;
    public final TTNativePageActivity activity;

    public FinishClickListener(TTNativePageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The 0 branch and every other action value both call finish(), so the action number does
        // not change behavior. A distinct action needs its own case here.
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
