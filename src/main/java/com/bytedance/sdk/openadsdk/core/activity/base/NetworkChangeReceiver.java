/*
 * Watches connectivity broadcasts for the video web page activity. On a connectivity change it
 * posts work to the main handler when the network goes from type 0 to another type and both the
 * web view and the ad material exist. It tells the native video controller about a type change
 * unless the video has completed, and then stores the new type on the activity.
 */
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.Context;
import android.content.Intent;

import com.adsdk.common.HandlerUtils;
import com.adsdk.common.NetworkStateReceiver;
import com.adsdk.nativevideo.NativeVideoController;
import com.adsdk.nativevideo.NativeVideoTsView;

public final class NetworkChangeReceiver implements NetworkStateReceiver.NetworkListener {
    public final TTVideoWebPageActivity activity;

    public NetworkChangeReceiver(TTVideoWebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkChanged(Context context, Intent intent, boolean available, int networkType) {
        // Other broadcast actions are ignored and leave the stored type unchanged.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            if (TTVideoWebPageActivity.getNetworkType(this.activity) == 0 && networkType != 0 && this.activity.webView != null && this.activity.adMaterial != null) {
                HandlerUtils.getMainHandler().post(new com.bumptech.glide.k_2(3, this));
            }
            NativeVideoTsView videoView = this.activity.nativeVideoView;
            if (videoView != null && videoView.getNativeVideoController() != null && !TTVideoWebPageActivity.isVideoCompleted(this.activity) && TTVideoWebPageActivity.getNetworkType(this.activity) != networkType) {
                ((NativeVideoController)this.activity.nativeVideoView.getNativeVideoController()).onNetworkTypeChanged(context, networkType);
            }
            // Stored last, so both checks above compare against the previous type. Example: with 0
            // stored and a new type of 2, the post runs and the controller is told; with 0 stored
            // and 0 again, neither happens.
            TTVideoWebPageActivity.setNetworkType(this.activity, networkType);
        }
    }
}
