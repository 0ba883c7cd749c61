/*
 * Handles the two buttons of InfraredUnavailableActivity: code 0 runs onBackClick and every other
 * code runs onBuyClick, so a wrong code leads to the buy handler rather than back.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

public final class InfraredNavClickListener implements View.OnClickListener {
    public final int action;
    public final InfraredUnavailableActivity activity;

    public InfraredNavClickListener(InfraredUnavailableActivity infraredUnavailableActivity, int i) {
        this.action = i;
        this.activity = infraredUnavailableActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackClick(view);
                return;
            default:
                this.activity.onBuyClick(view);
                return;
        }
    }
}
