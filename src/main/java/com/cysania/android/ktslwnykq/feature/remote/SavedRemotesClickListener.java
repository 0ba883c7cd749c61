package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * Codes 0 to 3 go to the four policy dialog handlers. Anything else goes to the view handler.
 */
public final class SavedRemotesClickListener implements View.OnClickListener {
    public final int action;
    public final SavedRemotesActivity activity;

    public SavedRemotesClickListener(SavedRemotesActivity savedRemotesActivity, int i) {
        this.action = i;
        this.activity = savedRemotesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SavedRemotesActivity.showPolicyDialog$lambda$10$lambda$5(this.activity, view);
                return;
            case 1:
                SavedRemotesActivity.showPolicyDialog$lambda$10$lambda$6(this.activity, view);
                return;
            case 2:
                SavedRemotesActivity.showPolicyDialog$lambda$10$lambda$7(this.activity, view);
                return;
            case 3:
                SavedRemotesActivity.showPolicyDialog$lambda$10$lambda$8(this.activity, view);
                return;
            // Every value other than 0 to 3 runs this handler.
            default:
                SavedRemotesActivity.initView$lambda$1(this.activity, view);
                return;
        }
    }
}
