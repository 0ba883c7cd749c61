/*
 * Finishes the delegate activity when the notice dialog reports that it was closed, without
 * reporting any result for a message.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.dialog.NoticeDialog;

public final class DelegateDialogDismissCallback implements NoticeDialog.OnCloseListener {
    public final TTDelegateActivity activity;

    public DelegateDialogDismissCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed(Dialog dialog) {
        this.activity.finish();
    }
}
