/*
 * Converts the outcome of the download confirm dialog into a result. Failure reports cancel and
 * success reports confirm, each for the message the dialog supplies, and both then finish the
 * delegate activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.dialog.DownloadConfirmDialog;
import com.adsdk.utils.ActivityActions;

public final class DelegateDownloadCallback implements DownloadConfirmDialog.ResultListener {
    public final TTDelegateActivity activity;

    public DelegateDownloadCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        ActivityActions.notifyCancel(message);
        this.activity.finish();
    }

    @Override
    public final void onSuccess(String message) {
        ActivityActions.notifyConfirm(message);
        this.activity.finish();
    }
}
