/*
 * Click handler for the native page activity. It starts a request on the activity and passes a
 * fresh OwnerCallbackAdapter, so the request's outcome comes back to the same activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {
    public final TTNativePageActivity activity;

    public PageClickListener(TTNativePageActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PageClickListener pageClickListener = this;
        // A new adapter is built on every click, so repeated clicks start separate requests, each
        // with its own adapter.
        OwnerCallbackAdapter adapter = new OwnerCallbackAdapter(pageClickListener);
        TTNativePageActivity tTNativePageActivity = activity;
        tTNativePageActivity.startRequest(adapter);
    }
}
