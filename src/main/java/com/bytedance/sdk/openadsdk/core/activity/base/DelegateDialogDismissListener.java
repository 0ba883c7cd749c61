/*
 * Ties the delegate activity's lifetime to a dialog: as soon as the dialog is dismissed, for any
 * reason, the activity is finished.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.DialogInterface;

public final class DelegateDialogDismissListener implements DialogInterface.OnDismissListener {
    public final TTDelegateActivity activity;

    public DelegateDialogDismissListener(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
