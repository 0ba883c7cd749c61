/*
 * Finishes the delegate activity once the tips dialog signals that it was dismissed; nothing is
 * reported and the dialog argument is unused.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.dialog.TipsDialog;

public final class DelegateDismissCallback implements TipsDialog.DismissListener {
    public final TTDelegateActivity activity;

    public DelegateDismissCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed(Dialog dialog) {
        this.activity.finish();
    }
}
