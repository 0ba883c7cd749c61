/*
 * Dispatches a click on a remote-control dialog to a static handler chosen by the action code. It
 * passes along the dialog given at construction and the clicked view. The handlers live on the
 * device-grid adapter and on the air-conditioner, fan, projector and television remote activities.
 */
package com.cysania.android.ktslwnykq.adapter;

import android.app.Dialog;
import android.view.View;

import com.cysania.android.ktslwnykq.feature.remote.AirConditionerRemoteActivity;
import com.cysania.android.ktslwnykq.feature.remote.FanRemoteActivity;
import com.cysania.android.ktslwnykq.feature.remote.ProjectorRemoteActivity;
import com.cysania.android.ktslwnykq.feature.remote.TelevisionRemoteActivity;

public final class RemoteActionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;


    /**
     * One listener instance is bound to one dialog and one action code, both fixed for its
     * lifetime.
     */
    public RemoteActionClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 9 each map to one handler; any other value, such as 10 or -1, falls to the
        // television activity's dismissHongwaiDialog. Each case returns right after its call, so
        // no case falls through into the next.
        switch (action) {
            case 0:
                RemoteDeviceGridAdapter.onCancelClick(dialog, view);
                return;
            case 1:
                AirConditionerRemoteActivity.dismissTimerDialog(dialog, view);
                return;
            case 2:
                AirConditionerRemoteActivity.dismissHongwaiDialog(dialog, view);
                return;
            case 3:
                AirConditionerRemoteActivity.dismissAddSuccessDialog(dialog, view);
                return;
            case 4:
                FanRemoteActivity.dismissAddSuccessDialogOnClick(dialog, view);
                return;
            case 5:
                FanRemoteActivity.dismissHongwaiDialogOnClick(dialog, view);
                return;
            case 6:
                FanRemoteActivity.dismissTimerDialogOnClick(dialog, view);
                return;
            case 7:
                ProjectorRemoteActivity.dismissDialog(dialog, view);
                return;
            case 8:
                ProjectorRemoteActivity.dismissHongwaiDialog(dialog, view);
                return;
            case 9:
                 TelevisionRemoteActivity.dismissOnClick(dialog, view);
                return;
            default:
                TelevisionRemoteActivity.dismissHongwaiDialog(dialog, view);
        }
    }
}
