/*
 * Handles the buttons of the alternate action dialog. Cancel and positive report cancel or confirm
 * for the message and finish the delegate activity. The neutral button first checks that the
 * activity still holds its alternate action dialog. When cancelable, it reports cancel and
 * finishes. Otherwise it shows the stored dialog, if any, and dismisses the alternate one, keeping
 * the activity open.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.dialog.AlternateActionDialog;
import com.adsdk.utils.ActivityActions;

public final class DelegateDialogCallbackOther implements AlternateActionDialog.AlternateActionListener {
    public final TTDelegateActivity activity;
    public final String message;
    public final boolean cancelable;
    public final Dialog dialog;

    public DelegateDialogCallbackOther(TTDelegateActivity activity, String message, boolean cancelable, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(Dialog dialog) {
        ActivityActions.notifyCancel(this.message);
        this.activity.finish();
    }

    @Override
    public final void onNeutralClick(Dialog dialog) {
        // Without a stored alternate action dialog the neutral click does nothing at all.
        if (TTDelegateActivity.getAlternateActionDialog(this.activity) != null) {
            if (this.cancelable) {
                ActivityActions.notifyCancel(this.message);
                this.activity.finish();
            } else {
                // A null pending dialog only skips the show; the alternate dialog is still
                // dismissed.
                Dialog pendingDialog = this.dialog;
                if (pendingDialog != null) {
                    pendingDialog.show();
                }
                TTDelegateActivity.getAlternateActionDialog(this.activity).dismiss();
            }
        }
    }

    @Override
    public final void onPositiveClick(Dialog dialog) {
        ActivityActions.notifyConfirm(this.message);
        this.activity.finish();
    }
}
