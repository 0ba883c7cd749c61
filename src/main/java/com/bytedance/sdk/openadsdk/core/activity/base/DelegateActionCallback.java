/*
 * Result callback tied to one URL. It reports success or failure for that URL, passing the failure
 * text along, and then closes the delegate activity in both cases.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.adsdk.delegate.DelegateResults;
import com.adsdk.result.ResultCallback;

public final class DelegateActionCallback extends ResultCallback {
    public final TTDelegateActivity activity;
    public final String url;

    public DelegateActionCallback(TTDelegateActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
        // The notification comes before finish(), so the outcome is reported before the activity
        // starts closing.
        DelegateResults.notifySuccess(url);
        activity.finish();
    }

    @Override
    public final void onFailure(String str) {
        DelegateResults.notifyFailure(url, str);
        activity.finish();
    }
}
