/*
 * Confirm-dialog handler that forwards a yes or no for one URL to the shared activity actions and
 * then closes the delegate activity, so either button ends it.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.delegate.ActivityActions;
import com.adsdk.dialog.ConfirmDialog;

public final class DialogClickListener implements ConfirmDialog.ClickListener {
    public final TTDelegateActivity activity;
    public final String url;

    public DialogClickListener(TTDelegateActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClickYes(Dialog dialog) {
        // Neither button uses the Dialog argument; only the stored URL is passed on.
        ActivityActions.confirm(url);
        activity.finish();
    }

    @Override
    public final void onClickNo(Dialog dialog) {
        ActivityActions.cancel(url);
        activity.finish();
    }
}
