/*
 * Reacts to a dialog being cancelled by reporting cancel for the stored message and finishing the
 * delegate activity. The mode field selects a switch branch, but both branches do the same thing,
 * so every mode value, including unexpected ones, ends the same way.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.DialogInterface;

import com.adsdk.utils.ActivityActions;

public final class DelegateDialogCancelListener implements DialogInterface.OnCancelListener {
    public final int mode;
    public final TTDelegateActivity activity;
    public final String message;

    public DelegateDialogCancelListener(TTDelegateActivity activity, String message, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                ActivityActions.notifyCancel(this.message);
                this.activity.finish();
                return;
            }
            default: {
                ActivityActions.notifyCancel(this.message);
                this.activity.finish();
                return;
            }
        }
    }
}
