/*
 * Routes a click on the projector remote screen to one ProjectorRemoteActivity handler, chosen by
 * the integer code fixed at construction. One class therefore serves every button, with a separate
 * instance per button.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Codes 0 to 15 each map to one handler; code 16 and any other value run the default. Look up the
 * case before reusing a code.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and never changed, so a listener always runs the same handler.
     */
    public final int action;
    public final ProjectorRemoteActivity activity;

    public ActivityClickListener(ProjectorRemoteActivity projectorRemoteActivity, int i) {
        this.action = i;
        this.activity = projectorRemoteActivity;
    }

    @Override
    public final void onClick(View it) {
        // Every case returns right after its handler, so exactly one handler runs per click, and
        // the clicked view is forwarded unchanged.
        switch (this.action) {
            case 0:
                this.activity.onPowerButtonClick(it);
                return;
            case 1:
                this.activity.finishWithRefreshEvent(it);
                return;
            case 2:
                this.activity.onVolumeUpClick(it);
                return;
            case 3:
                this.activity.onChannelUpClick(it);
                return;
            case 4:
                this.activity.onVolumeDownClick(it);
                return;
            case 5:
                this.activity.onChannelDownClick(it);
                return;
            case 6:
                this.activity.onSecondBackClick(it);
                return;
            case 7:
                this.activity.onDrawingClick(it);
                return;
            case 8:
                this.activity.onNameClick(it);
                return;
            case 9:
                this.activity.onLeftClick(it);
                return;
            case 10:
                this.activity.onRightClick(it);
                return;
            case 11:
                this.activity.onUnlockSkipClick(it);
                return;
            case 12:
                this.activity.finishActivity(it);
                return;
            case 13:
                this.activity.onConfirmClick(it);
                return;
            case 14:
                this.activity.onOkClick(it);
                return;
            case 15:
                this.activity.onMenuClick(it);
                return;
            // Unlisted codes are not rejected: a mistyped code runs the keypad handler instead of
            // doing nothing.
            default:
                this.activity.onKeypadClick(it);
                return;
        }
    }
}
