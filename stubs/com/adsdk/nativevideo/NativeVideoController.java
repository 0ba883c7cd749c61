// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its native video player; it keeps the play state and the network type it is told of.
package com.adsdk.nativevideo;

import android.content.Context;

import com.adsdk.video.VideoController;

public class NativeVideoController extends VideoController {
    public int networkType = -1;

    public void play(boolean fromStart) {
        state = "playing";
    }

    public void onNetworkTypeChanged(Context context, int networkType) {
        this.networkType = networkType;
    }
}
