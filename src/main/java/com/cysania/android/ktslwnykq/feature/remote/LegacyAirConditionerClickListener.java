package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Codes 0 to 6 each map to one handler: the power toggle, then the three mode buttons, then the
 * feature buttons.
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
                LegacyAirConditionerRemoteActivity.setupPowerToggle$lambda$2(this.activity, view);
                return;
            case 1:
                LegacyAirConditionerRemoteActivity.setupModeButtons$lambda$4(this.activity, view);
                return;
            case 2:
                LegacyAirConditionerRemoteActivity.setupModeButtons$lambda$5(this.activity, view);
                return;
            case 3:
                LegacyAirConditionerRemoteActivity.setupModeButtons$lambda$6(this.activity, view);
                return;
            case 4:
                LegacyAirConditionerRemoteActivity.setupFeatureButtons$lambda$7(this.activity, view);
                return;
            case 5:
                LegacyAirConditionerRemoteActivity.setupFeatureButtons$lambda$8(this.activity, view);
                return;
            case 6:
                LegacyAirConditionerRemoteActivity.setupFeatureButtons$lambda$9(this.activity, view);
                return;
            // Code 7 and any other value run this last feature handler.
            default:
                LegacyAirConditionerRemoteActivity.setupFeatureButtons$lambda$10(this.activity, view);
                return;
        }
    }
}
