// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the request callbacks of its landing pages.
package com.adsdk.request;

public final class RequestCallbacks {
    public interface Listener {
        void onCancel();

        void onError(int code, String message, boolean retry);

        void onSuccess();
    }
}
