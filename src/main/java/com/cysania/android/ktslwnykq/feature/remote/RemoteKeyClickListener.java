/*
 * Click listener for the remote's keys. It holds one TelevisionRemoteActivity and a fixed action
 * code, and on each click it passes the clicked view to the activity method chosen by that code.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Routes a remote key click to the TelevisionRemoteActivity handler selected by action.
 */
public final class RemoteKeyClickListener implements View.OnClickListener {
    public final TelevisionRemoteActivity activity;
    public final int action;

    /**
     * The constructor takes the activity first. The action cannot change after construction, so
     * keys that need different handlers each need their own instance.
     */
    public RemoteKeyClickListener(TelevisionRemoteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 15 map to fixed handlers; any other value, including negatives, runs
        // remindPowerOn.
        switch (action) {
            // Only four codes reach distinct handlers: 0 goes to onPowerButtonClick, 1 to
            // refreshAndFinish, 11 to finishOnClick and 12 to finishActivity. For example, code 7
            // ends in remindPowerOn just as code 99 does.
            case 0:
                activity.onPowerButtonClick(view);
                break;
            case 1:
                activity.refreshAndFinish(view);
                break;
            case 2:
                activity.remindPowerOn(view);
                break;
            case 3:
                activity.remindPowerOn(view);
                break;
            case 4:
                activity.remindPowerOn(view);
                break;
            case 5:
                activity.remindPowerOn(view);
                break;
            case 6:
                activity.remindPowerOn(view);
                break;
            case 7:
                activity.remindPowerOn(view);
                break;
            case 8:
                activity.remindPowerOn(view);
                break;
            case 9:
                activity.remindPowerOn(view);
                break;
            case 10:
                activity.remindPowerOn(view);
                break;
            case 11:
                activity.finishOnClick(view);
                break;
            case 12:
                activity.finishActivity(view);
                break;
            case 13:
                activity.remindPowerOn(view);
                break;
            case 14:
                activity.remindPowerOn(view);
                break;
            case 15:
                activity.remindPowerOn(view);
                break;
            default:
                activity.remindPowerOn(view);
                break;
        }
    }
}
