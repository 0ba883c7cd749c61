/*
 * Routes a click in a projector remote dialog to ProjectorRemoteActivity with the dialog and view:
 * 0 reward unlock, 1 infrared-unavailable, 2 edit cancel, and any other code edit confirm.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.app.Dialog;
import android.view.View;

public final class ProjectorDialogActionListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final ProjectorRemoteActivity activity;

    public ProjectorDialogActionListener(Dialog dialog, ProjectorRemoteActivity projectorRemoteActivity, int i) {
        this.action = i;
        this.dialog = dialog;
        this.activity = projectorRemoteActivity;
    }

    /**
     * Fixes code 0, the reward unlock; each dialog listener class numbers its actions differently,
     * so codes cannot be copied from one class to another.
     */
    public ProjectorDialogActionListener(ProjectorRemoteActivity projectorRemoteActivity, Dialog dialog) {
        this.action = 0;
        this.activity = projectorRemoteActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.activity.unlockWithReward(this.dialog, it);
                return;
            case 1:
                this.activity.openInfraredUnavailable(this.dialog, it);
                return;
            case 2:
                this.activity.onEditDialogCancel(this.dialog, it);
                return;
            default:
                this.activity.onEditDialogConfirm(this.dialog, it);
                return;
        }
    }
}
