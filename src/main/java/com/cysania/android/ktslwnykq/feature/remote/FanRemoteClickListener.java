/*
 * Sends a click to FanRemoteActivity: code 0 runs the power handler and every other code runs the
 * back handler, so only 0 is distinguished.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

public final class FanRemoteClickListener implements View.OnClickListener {
    public final int action;
    public final FanRemoteActivity activity;

    public FanRemoteClickListener(FanRemoteActivity fanRemoteActivity, int i) {
        this.action = i;
        this.activity = fanRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onPowerClick(view);
                return;
            default:
                this.activity.onBackClick(view);
                return;
        }
    }
}
