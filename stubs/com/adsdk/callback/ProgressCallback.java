// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): a video-progress callback.
package com.adsdk.callback;

public abstract class ProgressCallback {
    public abstract void onProgressUpdate(long current, long duration);
}
