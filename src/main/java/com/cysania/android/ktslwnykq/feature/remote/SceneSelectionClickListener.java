/*
 * Handles the scene picker on SceneSelectionActivity: code 0 school, 1 office, 2 home, and 3 or
 * any other value the close handler. An unknown code therefore closes rather than choosing a
 * scene.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

public final class SceneSelectionClickListener implements View.OnClickListener {
    public final int action;
    public final SceneSelectionActivity activity;

    public SceneSelectionClickListener(SceneSelectionActivity sceneSelectionActivity, int i) {
        this.action = i;
        this.activity = sceneSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onSchoolClick(view);
                return;
            case 1:
                this.activity.onOfficeClick(view);
                return;
            case 2:
                this.activity.onHomeClick(view);
                return;
            default:
                this.activity.onCloseClick(view);
                return;
        }
    }
}
