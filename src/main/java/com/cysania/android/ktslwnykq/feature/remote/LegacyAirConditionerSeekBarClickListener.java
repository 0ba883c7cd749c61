/*
 * Handles the temperature up and down buttons of the legacy air-conditioner remote. The listener
 * carries a SeekBar and hands it, with the activity and the clicked view, to the handler. Code 0
 * increases the temperature and any other code decreases it.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;
import android.widget.SeekBar;

public final class LegacyAirConditionerSeekBarClickListener implements View.OnClickListener {
    public final int action;
    public final LegacyAirConditionerRemoteActivity activity;
    public final SeekBar seekBar;

    public LegacyAirConditionerSeekBarClickListener(LegacyAirConditionerRemoteActivity legacyAirConditionerRemoteActivity, SeekBar seekBar, int i) {
        this.action = i;
        this.activity = legacyAirConditionerRemoteActivity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.increaseTemperatureAction(this.activity, this.seekBar, view);
                return;
            default:
                this.activity.decreaseTemperatureAction(this.activity, this.seekBar, view);
                return;
        }
    }
}
