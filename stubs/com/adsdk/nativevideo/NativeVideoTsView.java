// Stand-in for a renamed part of the Pangle/CSJ ad SDK (com.adsdk, an ad service, not rebuilt): its native video view.
package com.adsdk.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {
    private final NativeVideoController controller;

    public NativeVideoTsView(Context context, NativeVideoController controller) {
        super(context);
        this.controller = controller;
    }

    public NativeVideoController getNativeVideoController() {
        return controller;
    }
}
