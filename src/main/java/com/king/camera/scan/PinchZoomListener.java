/*
 * Pinch gesture listener that multiplies the camera's current zoom ratio by each scale step and
 * applies the result through CameraScanner.zoomTo.
 */
package com.king.camera.scan;

import android.view.ScaleGestureDetector;

import androidx.camera.core.ZoomState;

public final class PinchZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
       float scaleFactor = detector.getScaleFactor();
       // Returning true consumes the step and resets the detector's reference span; with no zoom
       // state it returns false, so the factor keeps accumulating. E.g. ratio 2.0 with factor 1.1
       // requests 2.2.
       ZoomState zoomState = scan.getZoomState();
       if (zoomState != null) {
          scan.zoomTo(zoomState.getZoomRatio() * scaleFactor);
          return true;
       }

       return false;
    }

   public PinchZoomListener(CameraScanner scan) {
      this.scan = scan;
   }

   public final CameraScanner scan;
}
