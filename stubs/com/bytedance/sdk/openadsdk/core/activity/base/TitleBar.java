// Stand-in for the Pangle/CSJ ad SDK's landing-page title bar (an ad service, not rebuilt): it keeps whether its
// animation finished.
package com.bytedance.sdk.openadsdk.core.activity.base;

import android.content.Context;
import android.view.View;

public class TitleBar extends View {
    public boolean animationFinished;

    public TitleBar(Context context) {
        super(context);
    }

    public void onAnimationFinished() {
        animationFinished = true;
    }
}
