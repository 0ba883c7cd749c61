/*
 * Maps the buttons of a three-option app dialog onto the delegate activity. Close and deny report
 * cancel or deny for the message and finish, while the cancel button opens the url's detail page
 * without finishing. Each option button parses the url into an AppDetail on first use, caches it
 * in info, and opens its first, second or third link with the matching number 1, 2 or 3. Only the
 * third option also reports the stored target, key and value. Null is passed for the download info
 * dialog on every path.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Dialog;

import com.adsdk.bean.AppDetail;
import com.adsdk.dialog.AppOptionsDialog;
import com.adsdk.parser.AppDetailParser;
import com.adsdk.utils.ActivityActions;

public final class DelegateDialogOptionsCallback implements AppOptionsDialog.OptionListener {
    public final TTDelegateActivity activity;
    public final String key;
    public final String message;
    public final String target;
    public final String url;
    public final String value;
    /**
     * Cache for the parsed url; a failed parse leaves it null, and the next option click tries
     * again.
     */
    public AppDetail info = null;

    public DelegateDialogOptionsCallback(TTDelegateActivity activity, String message, String url, String target, String key, String value) {
        this.activity = activity;
        this.message = message;
        this.url = url;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void onCancelClick(Dialog dialog) {
        // Unlike close and deny, this path keeps the activity open.
        TTDelegateActivity.openDetail(this.activity, this.url, this.message, false, null);
    }

    @Override
    public final void onCloseClick(Dialog dialog) {
        ActivityActions.notifyCancel(this.message);
        this.activity.finish();
    }

    @Override
    public final void onDenyClick(Dialog dialog) {
        ActivityActions.notifyDeny(this.message);
        this.activity.finish();
    }

    @Override
    public final void onOptionOneClick(Dialog dialog) {
        if (this.info == null) {
            this.info = AppDetailParser.parse(this.url);
        }
        if (this.info == null) {
            return;
        }
        String link = this.info.getFirstLink();
        TTDelegateActivity.openLink(this.activity, link, this.message, 1, false, null);
    }

    @Override
    public final void onOptionThreeClick(Dialog dialog) {
        String targetValue = this.target;
        String keyValue = this.key;
        String valueValue = this.value;
        // The choice is reported before parsing, so it is sent even when the url cannot be parsed
        // and no link is opened.
        TTDelegateActivity.reportChoice(targetValue, keyValue, valueValue);
        if (this.info == null) {
            this.info = AppDetailParser.parse(this.url);
        }
        if (this.info == null) {
            return;
        }
        String link = this.info.getThirdLink();
        TTDelegateActivity.openLink(this.activity, link, this.message, 3, false, null);
    }

    @Override
    public final void onOptionTwoClick(Dialog dialog) {
        if (this.info == null) {
            this.info = AppDetailParser.parse(this.url);
        }
        if (this.info != null) {
            String link = this.info.getSecondLink();
            TTDelegateActivity.openLink(this.activity, link, this.message, 2, false, null);
        }
    }
}
