package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Codes 0 to 15 each map to one handler; code 16 and any other value run the default. Look up the
 * case before reusing a code.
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
                this.activity.onPowerButtonClick(it);
                return;
            case 1:
                this.activity.finishWithRefreshEvent(it);
                return;
            case 2:
                this.activity.showPowerOffWarning(it);
                return;
            case 3:
                this.activity.showPowerOffMessage(it);
                return;
            case 4:
                this.activity.showPowerOffTip(it);
                return;
            case 5:
                this.activity.showPowerOffInfo(it);
                return;
            case 6:
                this.activity.showPowerOffCaution(it);
                return;
            case 7:
                this.activity.showPowerOffPrompt(it);
                return;
            case 8:
                this.activity.showPowerOffNag(it);
                return;
            case 9:
                this.activity.showPowerOffAlert(it);
                return;
            case 10:
                this.activity.showPowerOffNotice(it);
                return;
            case 11:
                this.activity.closeUnlockDialog(it);
                return;
            case 12:
                this.activity.finishActivity(it);
                return;
            case 13:
                this.activity.showPowerOffAdvice(it);
                return;
            case 14:
                this.activity.showPowerOffNote(it);
                return;
            case 15:
                this.activity.showPowerOffBanner(it);
                return;
            // Code 16 and any other unlisted value, including negatives, run this handler.
            default:
                this.activity.showPowerOffReminder(it);
                return;
        }
    }
}
