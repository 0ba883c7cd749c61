/*
 * Routes the buttons of an app detail dialog back to the delegate activity. Close and positive
 * clicks report cancel or confirm for the stored message and finish the activity. The negative
 * click opens the detail page for the url, and onProceed and onSecondaryClick open the first or
 * second link of an AppDetail parsed from the url. Those three paths hide the activity's download
 * info dialog afterwards and leave the activity open.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.bean.AppDetail;
import com.adsdk.dialog.AppDetailDialog;
import com.adsdk.dialog.DownloadInfoDialog;
import com.adsdk.parser.AppDetailParser;
import com.adsdk.utils.ActivityActions;

public final class DelegateDialogActionCallback implements AppDetailDialog.ClickListener {
    public final TTDelegateActivity activity;
    public final String message;
    public final String url;
    /**
     * Filled lazily by the first proceed or secondary click, and stays null until AppDetailParser
     * returns a result.
     */
    public AppDetail info;

    public DelegateDialogActionCallback(TTDelegateActivity activity, String message, String url) {
        this.activity = activity;
        this.message = message;
        this.url = url;
        this.info = null;
    }

    @Override
    public final void onCloseClick(Dialog dialog) {
        ActivityActions.notifyCancel(this.message);
        this.activity.finish();
    }

    @Override
    public final void onNegativeClick(Dialog dialog) {
        DownloadInfoDialog infoDialog = TTDelegateActivity.getDownloadInfoDialog(this.activity);
        // The dialog is passed to openDetail first and is hidden only afterwards.
        TTDelegateActivity.openDetail(this.activity, this.url, this.message, false, infoDialog);
        if (TTDelegateActivity.getDownloadInfoDialog(this.activity) != null) {
            TTDelegateActivity.getDownloadInfoDialog(this.activity).hide();
        }
    }

    @Override
    public final void onPositiveClick(Dialog dialog) {
        ActivityActions.notifyConfirm(this.message);
        this.activity.finish();
    }

    @Override
    public final void onProceed() {
        // A null parse result leaves info null, so the next click parses the url again.
        if (this.info == null) {
            this.info = AppDetailParser.parse(this.url);
        }
        if (this.info != null) {
            String link = this.info.getFirstLink();
            DownloadInfoDialog infoDialog = TTDelegateActivity.getDownloadInfoDialog(this.activity);
            // The number after the message matches the link being opened: 1 for the first link
            // here, 2 for the second link in onSecondaryClick.
            TTDelegateActivity.openLink(this.activity, link, this.message, 1, false, infoDialog);
        }
        // The dialog is hidden even when parsing failed and no link was opened.
        if (TTDelegateActivity.getDownloadInfoDialog(this.activity) != null) {
            TTDelegateActivity.getDownloadInfoDialog(this.activity).hide();
        }
    }

    @Override
    public final void onSecondaryClick(Dialog dialog) {
        if (this.info == null) {
            this.info = AppDetailParser.parse(this.url);
        }
        if (this.info != null) {
            String link = this.info.getSecondLink();
            DownloadInfoDialog infoDialog = TTDelegateActivity.getDownloadInfoDialog(this.activity);
            TTDelegateActivity.openLink(this.activity, link, this.message, 2, false, infoDialog);
        }
        if (TTDelegateActivity.getDownloadInfoDialog(this.activity) != null) {
            TTDelegateActivity.getDownloadInfoDialog(this.activity).hide();
        }
    }
}
