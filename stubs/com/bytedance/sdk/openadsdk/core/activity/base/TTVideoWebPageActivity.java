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

    public static int getNetworkType(TTVideoWebPageActivity a) {
        return a.networkType;
    }

    public static void setNetworkType(TTVideoWebPageActivity a, int type) {
        a.networkType = type;
    }

    public static boolean isVideoCompleted(TTVideoWebPageActivity a) {
        return a.videoCompleted;
    }

    public static void setFullscreen(TTVideoWebPageActivity a, boolean fullscreen) {
        a.fullscreen = fullscreen;
    }

    public static View getTitleBar(TTVideoWebPageActivity a) {
        return a.titleBar;
    }

    public static ViewGroup getVideoContainer(TTVideoWebPageActivity a) {
        return a.videoContainer;
    }

    public static boolean isReportingProgress(TTVideoWebPageActivity a) {
        return a.reportingProgress;
    }

    public static void setSavedLeftMargin(TTVideoWebPageActivity a, int v) {
        a.savedLeftMargin = v;
    }

    public static int getSavedLeftMargin(TTVideoWebPageActivity a) {
        return a.savedLeftMargin;
    }

    public static void setSavedTopMargin(TTVideoWebPageActivity a, int v) {
        a.savedTopMargin = v;
    }

    public static int getSavedTopMargin(TTVideoWebPageActivity a) {
        return a.savedTopMargin;
    }

    public static void setSavedWidth(TTVideoWebPageActivity a, int v) {
        a.savedWidth = v;
    }

    public static int getSavedWidth(TTVideoWebPageActivity a) {
        return a.savedWidth;
    }

    public static void setSavedHeight(TTVideoWebPageActivity a, int v) {
        a.savedHeight = v;
    }

    public static int getSavedHeight(TTVideoWebPageActivity a) {
        return a.savedHeight;
    }
}
