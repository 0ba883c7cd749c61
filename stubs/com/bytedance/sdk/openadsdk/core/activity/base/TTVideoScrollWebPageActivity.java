// Stand-in for the Pangle/CSJ ad SDK's scrolling video landing page (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.os.Bundle;

import com.adsdk.widget.TTScrollView;

public class TTVideoScrollWebPageActivity extends TTVideoWebPageActivity {
    public TTScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scrollView = new TTScrollView(this);
    }

    public static TTScrollView getScrollView(TTVideoScrollWebPageActivity activity) {
        return activity.scrollView;
    }
}
