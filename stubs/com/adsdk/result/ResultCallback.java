// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the result callback of a delegate action.
package com.adsdk.result;

public abstract class ResultCallback {
    public abstract void onSuccess();

    public abstract void onFailure(String message);
}
