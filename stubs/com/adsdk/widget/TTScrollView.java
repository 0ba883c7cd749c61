// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its landing-page scroll view, which tells whether the video is in view.
package com.adsdk.widget;

import android.content.Context;
import android.widget.ScrollView;

public class TTScrollView extends ScrollView {
    public interface ScrollListener {
        void onScrollBottom(boolean isShow);
    }

    public boolean videoVisible = true;

    public TTScrollView(Context context) {
        super(context);
    }

    public boolean isVideoVisible() {
        return videoVisible;
    }
}
