/*
 * Routes a click inside an air-conditioner remote dialog to one AirConditionerRemoteActivity
 * handler, passing the dialog along with the view. Code 0 opens the infrared-unavailable handler,
 * 1 the reward unlock, 2 the edit confirm, and any other code the edit cancel.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.app.Dialog;
import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final AirConditionerRemoteActivity activity;

    public DialogActionListener(Dialog dialog, AirConditionerRemoteActivity airConditionerRemoteActivity, int i) {
        this.action = i;
        this.dialog = dialog;
        this.activity = airConditionerRemoteActivity;
    }

    /**
     * Shorthand for code 1, the reward unlock; its argument order puts the activity first, unlike
     * the three-argument constructor.
     */
    public DialogActionListener(AirConditionerRemoteActivity airConditionerRemoteActivity, Dialog dialog) {
        this.action = 1;
        this.activity = airConditionerRemoteActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.openInfraredUnavailable(this.dialog, view);
                return;
            case 1:
                this.activity.unlockWithReward(this.dialog, view);
                return;
            case 2:
                this.activity.onEditDialogConfirm(this.dialog, view);
                return;
            default:
                this.activity.onEditDialogCancel(this.dialog, view);
                return;
        }
    }
}
