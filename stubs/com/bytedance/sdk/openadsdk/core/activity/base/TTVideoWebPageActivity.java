// Stand-in for the Pangle/CSJ ad SDK's video landing page (an ad service, not rebuilt): a web view, a video
// container with its player, a title bar, and the state its listeners read and write.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adsdk.nativevideo.NativeVideoController;
import com.adsdk.nativevideo.NativeVideoTsView;
import com.adsdk.video.VideoController;

public class TTVideoWebPageActivity extends Activity {
    public WebView webView;
    public Object adMaterial = new Object();
    public NativeVideoTsView nativeVideoView;
    public VideoController videoController;
    public View titleBar;
    public FrameLayout videoContainer;
    public int networkType;
    public boolean videoCompleted;
    public boolean fullscreen;
    public boolean reportingProgress = true;
    public boolean allowPause = true;
    public boolean allowResume = true;
    private int savedLeftMargin;
    private int savedTopMargin;
    private int savedWidth;
    private int savedHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new View(this);
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, 48));
        NativeVideoController controller = new NativeVideoController();
        videoController = controller;
        nativeVideoView = new NativeVideoTsView(this, controller);
        videoContainer = new FrameLayout(this);
        videoContainer.addView(nativeVideoView);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 400);
        params.leftMargin = 8;
        params.topMargin = 16;
        root.addView(videoContainer, params);
        webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
    }

    public boolean shouldPauseVideo() {
        return allowPause && videoController != null;
    }

    public boolean shouldResumeVideo() {
        return allowResume && videoController != null;
    }

    public static int getNetworkType(TTVideoWebPageActivity activity) {
        return activity.networkType;
    }

    public static void setNetworkType(TTVideoWebPageActivity activity, int type) {
        activity.networkType = type;
    }

    public static boolean isVideoCompleted(TTVideoWebPageActivity activity) {
        return activity.videoCompleted;
    }

    public static void setFullscreen(TTVideoWebPageActivity activity, boolean fullscreen) {
        activity.fullscreen = fullscreen;
    }

    public static View getTitleBar(TTVideoWebPageActivity activity) {
        return activity.titleBar;
    }

    public static ViewGroup getVideoContainer(TTVideoWebPageActivity activity) {
        return activity.videoContainer;
    }

    public static boolean isReportingProgress(TTVideoWebPageActivity activity) {
        return activity.reportingProgress;
    }

    public static void setSavedLeftMargin(TTVideoWebPageActivity activity, int value) {
        activity.savedLeftMargin = value;
    }

    public static int getSavedLeftMargin(TTVideoWebPageActivity activity) {
        return activity.savedLeftMargin;
    }

    public static void setSavedTopMargin(TTVideoWebPageActivity activity, int value) {
        activity.savedTopMargin = value;
    }

    public static int getSavedTopMargin(TTVideoWebPageActivity activity) {
        return activity.savedTopMargin;
    }

    public static void setSavedWidth(TTVideoWebPageActivity activity, int value) {
        activity.savedWidth = value;
    }

    public static int getSavedWidth(TTVideoWebPageActivity activity) {
        return activity.savedWidth;
    }

    public static void setSavedHeight(TTVideoWebPageActivity activity, int value) {
        activity.savedHeight = value;
    }

    public static int getSavedHeight(TTVideoWebPageActivity activity) {
        return activity.savedHeight;
    }
}
