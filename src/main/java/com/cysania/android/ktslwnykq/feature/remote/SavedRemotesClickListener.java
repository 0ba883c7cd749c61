/*
 * Forwards each click to a static SavedRemotesActivity handler, chosen by the code fixed at
 * construction, and passes the activity explicitly along with the view.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * The settings page's buttons: 0 agreement, 1 app info, 2 app details, 3 add; anything else the
 * privacy policy.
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
                // The handlers are static and take the activity as a parameter, so this listener
                // holds the activity only to pass it on.
                SavedRemotesActivity.onLocalPageClick(this.activity, view);
                return;
            case 1:
                SavedRemotesActivity.onAppInfoClick(this.activity, view);
                return;
            case 2:
                SavedRemotesActivity.onDetailsClick(this.activity, view);
                return;
            case 3:
                SavedRemotesActivity.onAddClick(this.activity, view);
                return;
            default:
                SavedRemotesActivity.onPrivacyClick(this.activity, view);
                return;
        }
    }
}
