/*
 * Handles an action dialog shown by the delegate activity. Cancel reports cancel and finishes, and
 * positive reports confirm and finishes. The neutral button either behaves like cancel or, when
 * the callback is not cancelable, shows the stored follow-up dialog and dismisses the action
 * dialog while the activity keeps running.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.dialog.ActionDialog;
import com.adsdk.utils.ActivityActions;

public final class DelegateDialogCallback implements ActionDialog.ActionListener {
    public final TTDelegateActivity activity;
    public final String message;
    public final boolean cancelable;
    public final Dialog dialog;

    public DelegateDialogCallback(TTDelegateActivity activity, String message, boolean cancelable, Dialog dialog) {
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
        // If the activity holds no action dialog, the neutral click does nothing, not even a
        // cancel report.
        if (TTDelegateActivity.getActionDialog(this.activity) != null) {
            if (this.cancelable) {
                ActivityActions.notifyCancel(this.message);
                this.activity.finish();
            } else {
                // The pending dialog is shown before the action dialog is dismissed; when it is
                // null, the action dialog is still dismissed.
                Dialog pendingDialog = this.dialog;
                if (pendingDialog != null) {
                    pendingDialog.show();
                }
                TTDelegateActivity.getActionDialog(this.activity).dismiss();
            }
        }
    }

    @Override
    public final void onPositiveClick(Dialog dialog) {
        ActivityActions.notifyConfirm(this.message);
        this.activity.finish();
    }
}
