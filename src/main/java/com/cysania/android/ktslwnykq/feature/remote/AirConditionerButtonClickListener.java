/*
 * Dispatches a click to one of four AirConditionerRemoteActivity handlers by the code given at
 * construction: 0 fan speed, 1 timer, 2 power, and any other value back. An out-of-range code
 * therefore never throws but acts as back.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

public final class AirConditionerButtonClickListener implements View.OnClickListener {
    public final int action;
    public final AirConditionerRemoteActivity activity;

    public AirConditionerButtonClickListener(AirConditionerRemoteActivity airConditionerRemoteActivity, int i) {
        this.action = i;
        this.activity = airConditionerRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onFanSpeedClick(view);
                return;
            case 1:
                this.activity.onTimerClick(view);
                return;
            case 2:
                this.activity.onPowerClick(view);
                return;
            default:
                this.activity.onBackClick(view);
                return;
        }
    }
}
