/*
 * Reacts to a failed permission request for the delegate activity. Both a failed check and a
 * rejected permission queue a PermissionCheckTask named checkNecessaryPermission on TaskExecutor
 * with argument 1, then finish the activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.executor.TaskExecutor;
import com.adsdk.permission.PermissionResultCallback;

public final class PermissionRequestCallback
extends PermissionResultCallback {
    public final TTDelegateActivity activity;

    public PermissionRequestCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPermissionCheckFailed() {
        TaskExecutor.execute(new PermissionCheckTask("checkNecessaryPermission"), 1);
        this.activity.finish();
    }

    @Override
    public final void onPermissionRejected(String permission) {
        boolean isPhoneState = "android.permission.READ_PHONE_STATE".equals(permission);
        // The task is queued before finish is called, so it is handed off even though the activity
        // ends right after.
        TaskExecutor.execute(new PermissionCheckTask("checkNecessaryPermission"), 1);
        this.activity.finish();
    }
}
