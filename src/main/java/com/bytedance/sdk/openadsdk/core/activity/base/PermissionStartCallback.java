/*
 * Listens to the start of the permission request activity: a start failure is logged with the
 * throwable's text, and success needs no action.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.common.ActivityStarter;
import com.adsdk.common.Logger;

public final class PermissionStartCallback implements ActivityStarter.StartListener {

    @Override
    public final void onStartFailed(Throwable throwable) {
        Logger.logErrorMessage(new StringBuilder("requestPermission->startActivity error :").append(throwable.toString()).toString());
    }

    @Override
    public final void onSuccess() {
    }
}
