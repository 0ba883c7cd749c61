/*
 * Request listener that routes results back to the native page activity held by the owning
 * PageClickListener. Success calls onRequestSuccess, while error and cancel both call
 * onRequestFailed.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.request.RequestCallbacks;

public final class OwnerCallbackAdapter implements RequestCallbacks.Listener {
    public final PageClickListener owner;

    public OwnerCallbackAdapter(PageClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(int code, String message, boolean retry) {
        PageClickListener pageClickListener = owner;
        pageClickListener.activity.onRequestFailed();
    }

    @Override
    public final void onSuccess() {
        PageClickListener pageClickListener = owner;
        pageClickListener.activity.onRequestSuccess();
    }

    @Override
    public final void onCancel() {
        PageClickListener pageClickListener = owner;
        pageClickListener.activity.onRequestFailed();
    }
}
