// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): the listener of its activity starter.
package com.adsdk.common;

public final class ActivityStarter {
    public interface StartListener {
        void onStartFailed(Throwable throwable);

        void onSuccess();
    }
}
