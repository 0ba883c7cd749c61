/*
 * Picks the device type on AddRemoteDeviceActivity from the code given at construction: 0
 * television, 1 projector, 2 fan, and 3 or any other value air conditioner. Each button gets its
 * own instance.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final AddRemoteDeviceActivity activity;

    public NavClickListener(AddRemoteDeviceActivity addRemoteDeviceActivity, int i) {
        this.action = i;
        this.activity = addRemoteDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onTelevisionClick(view);
                return;
            case 1:
                this.activity.onProjectorClick(view);
                return;
            case 2:
                this.activity.onFanClick(view);
                return;
            default:
                this.activity.onAirConditionerClick(view);
                return;
        }
    }
}
