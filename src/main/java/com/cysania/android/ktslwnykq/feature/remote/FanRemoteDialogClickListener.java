/*
 * Routes a click in a fan remote dialog to a FanRemoteActivity handler together with the dialog: 0
 * infrared-unavailable, 1 edit cancel, 2 edit confirm, and any other code reward unlock.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.app.Dialog;
import android.view.View;

public final class FanRemoteDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final FanRemoteActivity activity;

    public FanRemoteDialogClickListener(Dialog dialog, FanRemoteActivity fanRemoteActivity, int i) {
        this.action = i;
        this.dialog = dialog;
        this.activity = fanRemoteActivity;
    }

    /**
     * Fixes code 3, which lands in the default branch and so runs unlockWithReward; in
     * DialogActionListener the unlock is code 1 instead.
     */
    public FanRemoteDialogClickListener(FanRemoteActivity fanRemoteActivity, Dialog dialog) {
        this.action = 3;
        this.activity = fanRemoteActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.activity.openInfraredUnavailable(this.dialog, it);
                return;
            case 1:
                this.activity.onEditDialogCancel(this.dialog, it);
                return;
            case 2:
                this.activity.onEditDialogConfirm(this.dialog, it);
                return;
            default:
                this.activity.unlockWithReward(this.dialog, it);
                return;
        }
    }
}
