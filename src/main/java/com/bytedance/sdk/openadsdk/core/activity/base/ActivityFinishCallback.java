/*
 * Request listener that closes the delegate activity when a request is cancelled or fails, and
 * leaves the activity running when the request succeeds.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.request.RequestCallbacks;

public final class ActivityFinishCallback implements RequestCallbacks.Listener {
    public final TTDelegateActivity activity;

    public ActivityFinishCallback(TTDelegateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }

    @Override
    public final void onError(int code, String message, boolean flag) {
        activity.finish();
    }

    @Override
    public final void onSuccess() {
    }
}
