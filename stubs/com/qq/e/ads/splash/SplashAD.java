// Stand-in for the GDT (Tencent) ad SDK's splash ad (an ad service, not rebuilt).
package com.qq.e.ads.splash;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    public boolean zoomOutFinished;

    /** The splash has no zoom-out picture in the stand-in. */
    public Bitmap getZoomOutBitmap() {
        return null;
    }

    /** The splash's view goes into the container. */
    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
    }

    public void zoomOutAnimationFinish() {
        zoomOutFinished = true;
    }
}
