/*
 * Closes the delegate activity when the user confirms the tip dialog: onConfirm looks up the
 * activity's confirm tip dialog and, only if one exists, dismisses it and then finishes the
 * activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.dialog.ConfirmTipDialog;

public final class DelegateConfirmCallback implements ConfirmTipDialog.ConfirmListener {
    public final TTDelegateActivity activity;

    public DelegateConfirmCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        // With no stored dialog the click is ignored and the activity stays open.
        if (TTDelegateActivity.getConfirmTipDialog(this.activity) != null) {
            TTDelegateActivity.getConfirmTipDialog(this.activity).dismiss();
            this.activity.finish();
        }
    }
}
