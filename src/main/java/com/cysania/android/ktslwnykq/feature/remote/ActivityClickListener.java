package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Codes 0 to 15 each map to one handler, and the numbering does not follow the handler names. Look
 * up the case before reusing a code.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ProjectorRemoteActivity activity;

    public ActivityClickListener(ProjectorRemoteActivity projectorRemoteActivity, int i) {
        this.action = i;
        this.activity = projectorRemoteActivity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                ProjectorRemoteActivity.initView$lambda$0(this.activity, it);
                return;
            case 1:
                ProjectorRemoteActivity.initView$lambda$2(this.activity, it);
                return;
            case 2:
                ProjectorRemoteActivity.showUnlockRemoteDialog$lambda$7$lambda$4(this.activity, it);
                return;
            case 3:
                ProjectorRemoteActivity.showEditNameDialog$lambda$13$lambda$10(this.activity, it);
                return;
            case 4:
                ProjectorRemoteActivity.showUnlockRemoteDialog$lambda$7$lambda$6(this.activity, it);
                return;
            case 5:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$4(this.activity, it);
                return;
            case 6:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$0(this.activity, it);
                return;
            case 7:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$2(this.activity, it);
                return;
            case 8:
                ProjectorRemoteActivity.initView$lambda$7(this.activity, it);
                return;
            case 9:
                ProjectorRemoteActivity.initView$lambda$5(this.activity, it);
                return;
            case 10:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$3(this.activity, it);
                return;
            case 11:
                ProjectorRemoteActivity.showEditNameDialog$lambda$13$lambda$12(this.activity, it);
                return;
            case 12:
                ProjectorRemoteActivity.initView$lambda$1(this.activity, it);
                return;
            case 13:
                ProjectorRemoteActivity.initView$lambda$9(this.activity, it);
                return;
            case 14:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$1(this.activity, it);
                return;
            case 15:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$5(this.activity, it);
                return;
            // Code 16 and any other unlisted value, including negatives, run this handler.
            default:
                ProjectorRemoteActivity.showPowerOffDialog$lambda$5$lambda$6(this.activity, it);
                return;
        }
    }
}
