/*
 * Maps a click to one LegacyAirConditionerRemoteActivity handler, chosen by the code fixed at
 * construction, so one class serves all eight buttons of that screen.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Codes 0 to 7 each map to one handler: the power toggle, then the three mode buttons, then the
 * four feature buttons.
 */
public final class LegacyAirConditionerClickListener implements View.OnClickListener {
    public final int action;
    public final LegacyAirConditionerRemoteActivity activity;

    public LegacyAirConditionerClickListener(LegacyAirConditionerRemoteActivity legacyAirConditionerRemoteActivity, int i) {
        this.action = i;
        this.activity = legacyAirConditionerRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.togglePowerAction(view);
                return;
            case 1:
                this.activity.setCoolModeAction(view);
                return;
            case 2:
                this.activity.setHeatModeAction(view);
                return;
            case 3:
                this.activity.setAutoModeAction(view);
                return;
            case 4:
                this.activity.cycleFanSpeedAction(view);
                return;
            case 5:
                this.activity.toggleSwingAction(view);
                return;
            case 6:
                // The silent and timer handlers take the activity as an explicit first argument as
                // well as being called on it, so the same instance is passed twice.
                this.activity.onSilentClickAction(this.activity, view);
                return;
            // Code 7 and any unlisted value reach the timer handler.
            default:
                this.activity.onTimerClickAction(this.activity, view);
                return;
        }
    }
}
