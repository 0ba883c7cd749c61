package com.king.camera.scan;

import android.view.ScaleGestureDetector;

import androidx.camera.core.ZoomState;

public final class e extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
       float scaleFactor = detector.getScaleFactor();
       g_2 scan = this.a;
       ZoomState zoomState = scan.a();
       if (zoomState != null) {
          // Scales the current ratio: 2.0 with a factor of 1.1 gives 2.2.
          scan.zoomTo(zoomState.getZoomRatio() * scaleFactor);
          return true;
       }

       // With no zoom state the event is not consumed, so the detector keeps accumulating scale.
       return false;
    }

   public e(g_2 scan) {
      this.a = scan;
   }

   public final g_2 a;
}
