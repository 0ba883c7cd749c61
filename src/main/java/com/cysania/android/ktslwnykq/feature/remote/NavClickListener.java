package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * One listener class shared by several AddRemoteDeviceActivity views. The action code given at
 * construction picks which static handler runs.
 */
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
                AddRemoteDeviceActivity.initView$lambda$2$lambda$1(this.activity, view);
                return;
            case 1:
                AddRemoteDeviceActivity.initView$lambda$4$lambda$3(this.activity, view);
                return;
            case 2:
                AddRemoteDeviceActivity.initView$lambda$6$lambda$5(this.activity, view);
                return;
            // Every value other than 0, 1 and 2 runs this handler.
            default:
                AddRemoteDeviceActivity.initView$lambda$0(this.activity, view);
                return;
        }
    }
}
