// Stand-in for the Pangle/CSJ ad SDK's seven-screen landing page (an ad service, not rebuilt): a sliding panel
// over a video, with the panel state its listeners read and write.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class TTSevenScreenWebPageActivity extends Activity {
    public Context context;
    public TitleBar titleBar;
    public View overlayView;
    public View panel;
    public GestureDetector videoGestureDetector;
    public GestureDetector webGestureDetector;
    public boolean touchEnabled = true;
    public boolean busy;
    public boolean animating;
    public boolean dragging;
    public boolean expanded;
    public boolean collapsed;
    public boolean closing;
    public boolean scrolledToTop;
    public int touches;
    public float baseOffset;
    public float scrollOffset;
    public float expandedOffset = 200f;
    public float currentOffset;
    public float touchStartY;
    public long downTime;
    public float downX;
    public float downY;
    public int panelHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        FrameLayout root = new FrameLayout(this);
        panel = new View(this);
        overlayView = new View(this);
        titleBar = new TitleBar(this);
        root.addView(panel);
        root.addView(overlayView);
        root.addView(titleBar);
        setContentView(root);
        videoGestureDetector = new GestureDetector(this, new SevenScreenGestureListener(this, 0));
        webGestureDetector = new GestureDetector(this, new SevenScreenGestureListener(this, 1));
        panel.setOnTouchListener(new WebPageTouchListener(this, 2));
    }

    public static void setExpanded(TTSevenScreenWebPageActivity activity, boolean value) { activity.expanded = value; }
    public static boolean isExpanded(TTSevenScreenWebPageActivity activity) { return activity.expanded; }
    public static void setCollapsed(TTSevenScreenWebPageActivity activity, boolean value) { activity.collapsed = value; }
    public static void setAnimating(TTSevenScreenWebPageActivity activity, boolean value) { activity.animating = value; }
    public static boolean isAnimating(TTSevenScreenWebPageActivity activity) { return activity.animating; }
    public static boolean isDragging(TTSevenScreenWebPageActivity activity) { return activity.dragging; }
    public static boolean isClosing(TTSevenScreenWebPageActivity activity) { return activity.closing; }
    public static void setBaseOffset(TTSevenScreenWebPageActivity activity, float value) { activity.baseOffset = value; }
    public static void setScrollOffset(TTSevenScreenWebPageActivity activity, float value) { activity.scrollOffset = value; }
    public static float getExpandedOffset(TTSevenScreenWebPageActivity activity) { return activity.expandedOffset; }
    public static float getCurrentOffset(TTSevenScreenWebPageActivity activity) { return activity.currentOffset; }
    public static TitleBar getTitleBar(TTSevenScreenWebPageActivity activity) { return activity.titleBar; }
    public static View getOverlayView(TTSevenScreenWebPageActivity activity) { return activity.overlayView; }
    public static void setPanelHeight(TTSevenScreenWebPageActivity activity, int value) { activity.panelHeight = value; }
    public static boolean isTouchEnabled(TTSevenScreenWebPageActivity activity) { return activity.touchEnabled; }
    public static boolean isBusy(TTSevenScreenWebPageActivity activity) { return activity.busy; }
    public static void handleTouch(TTSevenScreenWebPageActivity activity) { activity.touches++; }
    public static void setTouchStartY(TTSevenScreenWebPageActivity activity, float value) { activity.touchStartY = value; }
    public static void setScrolledToTop(TTSevenScreenWebPageActivity activity, boolean value) { activity.scrolledToTop = value; }
    public static GestureDetector getVideoGestureDetector(TTSevenScreenWebPageActivity activity) { return activity.videoGestureDetector; }
    public static GestureDetector getWebGestureDetector(TTSevenScreenWebPageActivity activity) { return activity.webGestureDetector; }
    public static void setDownTime(TTSevenScreenWebPageActivity activity, long value) { activity.downTime = value; }
    public static long getDownTime(TTSevenScreenWebPageActivity activity) { return activity.downTime; }
    public static void setDownX(TTSevenScreenWebPageActivity activity, float value) { activity.downX = value; }
    public static float getDownX(TTSevenScreenWebPageActivity activity) { return activity.downX; }
    public static void setDownY(TTSevenScreenWebPageActivity activity, float value) { activity.downY = value; }
    public static float getDownY(TTSevenScreenWebPageActivity activity) { return activity.downY; }
}
