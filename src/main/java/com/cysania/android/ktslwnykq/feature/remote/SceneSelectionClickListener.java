package com.cysania.android.ktslwnykq.feature.remote;

import android.view.View;

/**
 * The action code picks one of four SceneSelectionActivity view handlers.
 */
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
                SceneSelectionActivity.initView$lambda$2$lambda$1(this.activity, view);
                return;
            case 1:
                SceneSelectionActivity.initView$lambda$4$lambda$3(this.activity, view);
                return;
            case 2:
                SceneSelectionActivity.initView$lambda$6$lambda$5(this.activity, view);
                return;
            // Every value other than 0, 1 and 2 runs this handler.
            default:
                SceneSelectionActivity.initView$lambda$8$lambda$7(this.activity, view);
                return;
        }
    }
}
