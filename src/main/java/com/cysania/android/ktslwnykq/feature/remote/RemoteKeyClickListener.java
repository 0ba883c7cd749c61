package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Routes a remote key click to the TelevisionRemoteActivity handler selected by action.
 */
public final class RemoteKeyClickListener implements View.OnClickListener {
    public final TelevisionRemoteActivity activity;
    public final int action;

    /**
     * The action code must match the switch in onClick, so renumbering a case changes which
     * handler existing listeners call.
     */
    public RemoteKeyClickListener(TelevisionRemoteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 15 map to fixed handlers; any other value, including negatives, runs
        // remindPowerOn13.
        switch (action) {
            case 0:
                TelevisionRemoteActivity.onPowerButtonClick(activity, view);
                break;
            case 1:
                TelevisionRemoteActivity.refreshAndFinish(activity, view);
                break;
            case 2:
                TelevisionRemoteActivity.remindPowerOn1(activity, view);
                break;
            case 3:
                TelevisionRemoteActivity.remindPowerOn2(activity, view);
                break;
            case 4:
                TelevisionRemoteActivity.remindPowerOn3(activity, view);
                break;
            case 5:
                TelevisionRemoteActivity.remindPowerOn4(activity, view);
                break;
            case 6:
                TelevisionRemoteActivity.remindPowerOn5(activity, view);
                break;
            case 7:
                TelevisionRemoteActivity.remindPowerOn6(activity, view);
                break;
            case 8:
                TelevisionRemoteActivity.remindPowerOn7(activity, view);
                break;
            case 9:
                TelevisionRemoteActivity.remindPowerOn8(activity, view);
                break;
            case 10:
                TelevisionRemoteActivity.remindPowerOn9(activity, view);
                break;
            // Cases 11 and 12 close the screen instead of reminding about power.
            case 11:
                TelevisionRemoteActivity.finishOnClick(activity, view);
                break;
            case 12:
                TelevisionRemoteActivity.finishActivity(activity, view);
                break;
            case 13:
                TelevisionRemoteActivity.remindPowerOn10(activity, view);
                break;
            case 14:
                TelevisionRemoteActivity.remindPowerOn11(activity, view);
                break;
            case 15:
                TelevisionRemoteActivity.remindPowerOn12(activity, view);
                break;
            default:
                TelevisionRemoteActivity.remindPowerOn13(activity, view);
                break;
        }
    }
}
