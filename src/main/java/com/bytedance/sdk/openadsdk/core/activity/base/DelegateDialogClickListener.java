/*
 * Turns a dialog button click into a result for the delegate activity. Mode 0 reports confirm for
 * the message and any other mode reports deny; either way the activity is then finished. The which
 * argument, naming the clicked button, is ignored.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.DialogInterface;

import com.adsdk.utils.ActivityActions;

public final class DelegateDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final TTDelegateActivity activity;
    public final String message;

    public DelegateDialogClickListener(TTDelegateActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                ActivityActions.notifyConfirm(this.message);
                this.activity.finish();
                return;
            }
            // Example: mode 1 and mode -1 both land here and report deny.
            default: {
                ActivityActions.notifyDeny(this.message);
                this.activity.finish();
                return;
            }
        }
    }
}
