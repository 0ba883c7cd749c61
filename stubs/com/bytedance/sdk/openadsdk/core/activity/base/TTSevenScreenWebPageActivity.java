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

    public static void setExpanded(TTSevenScreenWebPageActivity a, boolean v) { a.expanded = v; }
    public static boolean isExpanded(TTSevenScreenWebPageActivity a) { return a.expanded; }
    public static void setCollapsed(TTSevenScreenWebPageActivity a, boolean v) { a.collapsed = v; }
    public static void setAnimating(TTSevenScreenWebPageActivity a, boolean v) { a.animating = v; }
    public static boolean isAnimating(TTSevenScreenWebPageActivity a) { return a.animating; }
    public static boolean isDragging(TTSevenScreenWebPageActivity a) { return a.dragging; }
    public static boolean isClosing(TTSevenScreenWebPageActivity a) { return a.closing; }
    public static void setBaseOffset(TTSevenScreenWebPageActivity a, float v) { a.baseOffset = v; }
    public static void setScrollOffset(TTSevenScreenWebPageActivity a, float v) { a.scrollOffset = v; }
    public static float getExpandedOffset(TTSevenScreenWebPageActivity a) { return a.expandedOffset; }
    public static float getCurrentOffset(TTSevenScreenWebPageActivity a) { return a.currentOffset; }
    public static TitleBar getTitleBar(TTSevenScreenWebPageActivity a) { return a.titleBar; }
    public static View getOverlayView(TTSevenScreenWebPageActivity a) { return a.overlayView; }
    public static void setPanelHeight(TTSevenScreenWebPageActivity a, int v) { a.panelHeight = v; }
    public static boolean isTouchEnabled(TTSevenScreenWebPageActivity a) { return a.touchEnabled; }
    public static boolean isBusy(TTSevenScreenWebPageActivity a) { return a.busy; }
    public static void handleTouch(TTSevenScreenWebPageActivity a) { a.touches++; }
    public static void setTouchStartY(TTSevenScreenWebPageActivity a, float v) { a.touchStartY = v; }
    public static void setScrolledToTop(TTSevenScreenWebPageActivity a, boolean v) { a.scrolledToTop = v; }
    public static GestureDetector getVideoGestureDetector(TTSevenScreenWebPageActivity a) { return a.videoGestureDetector; }
    public static GestureDetector getWebGestureDetector(TTSevenScreenWebPageActivity a) { return a.webGestureDetector; }
    public static void setDownTime(TTSevenScreenWebPageActivity a, long v) { a.downTime = v; }
    public static long getDownTime(TTSevenScreenWebPageActivity a) { return a.downTime; }
    public static void setDownX(TTSevenScreenWebPageActivity a, float v) { a.downX = v; }
    public static float getDownX(TTSevenScreenWebPageActivity a) { return a.downX; }
    public static void setDownY(TTSevenScreenWebPageActivity a, float v) { a.downY = v; }
    public static float getDownY(TTSevenScreenWebPageActivity a) { return a.downY; }
}
