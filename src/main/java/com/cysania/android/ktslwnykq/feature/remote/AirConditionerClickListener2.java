package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * The action code picks one of the AirConditionerRemoteActivity view handlers.
 */
public final class AirConditionerClickListener2 implements View.OnClickListener {
    public final int action;
    public final AirConditionerRemoteActivity activity;

    public AirConditionerClickListener2(AirConditionerRemoteActivity airConditionerRemoteActivity, int i) {
        this.action = i;
        this.activity = airConditionerRemoteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AirConditionerRemoteActivity.initView$lambda$3$lambda$2(this.activity, view);
                return;
            case 1:
                AirConditionerRemoteActivity.initView$lambda$7$lambda$6(this.activity, view);
                return;
            case 2:
                AirConditionerRemoteActivity.initView$lambda$9(this.activity, view);
                return;
            // Every value other than 0, 1 and 2 runs this handler.
            default:
                AirConditionerRemoteActivity.initView$lambda$1(this.activity, view);
                return;
        }
    }
}
