// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its landing-page video player; it keeps the play state it is put in.
package com.adsdk.video;

public class VideoController {
    public interface FullscreenListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    public interface PlayListener {
        void onPlayComplete();

        void onPlayPause();

        void onPlayStart();

        void onPlayStop();

        void onProgress(long current, long duration);
    }

    public String state = "playing";
    public boolean completed;

    public void suspend() {
        state = "suspended";
    }

    public void resume() {
        state = "playing";
    }

    public void pause() {
        state = "paused";
    }

    public boolean isCompleted() {
        return completed;
    }
}
