/*
 * Click listener bound to one dialog and one TelevisionRemoteActivity. On each click it forwards
 * both the dialog and the clicked view to the handler picked by the stored action.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.app.Dialog;
import android.view.View;

/**
 * Routes a dialog button click to the TelevisionRemoteActivity handler selected by action.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final TelevisionRemoteActivity activity;
    public final Dialog dialog;
    public final int action;

    /**
     * The two-argument constructor always selects action 2, the unlock confirmation. The
     * three-argument one takes the dialog first and lets the caller choose the action.
     */
    public DialogButtonClickListener(TelevisionRemoteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.action = 2;
    }

    public DialogButtonClickListener(Dialog dialog, TelevisionRemoteActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 3 and any value outside 0 to 2, including negatives, go to
        // openInfraredUnavailable.
        switch (action) {
            case 0:
                activity.onRemoteDialogConfirm(dialog, view);
                break;
            case 1:
                activity.onRemoteDialogSkip(dialog, view);
                break;
            case 2:
                activity.onUnlockConfirmClick(dialog, view);
                break;
            default:
                activity.openInfraredUnavailable(dialog, view);
                break;
        }
    }
}
