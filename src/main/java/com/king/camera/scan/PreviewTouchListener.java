/*
 * Turns touches on the preview into tap-to-focus, and passes every event to a scale gesture
 * detector for pinch zoom. The tap state lives in the scanner's fields: it is set on down, cleared
 * by a long move and checked on up.
 */
package com.king.camera.scan;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import com.king.logx.LogX;

public final class PreviewTouchListener implements View.OnTouchListener {
   public PreviewTouchListener(CameraScanner scan, ScaleGestureDetector detector) {
      this.scan = scan;
      this.detector = detector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      float x;
      float y;
      // Only single-finger events are checked for a tap; with two fingers the event goes to the
      // detector alone.
      switch(event.getPointerCount()) {
      case 1:
         int action = event.getAction();
         if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
               // Moving 12px right and 16px down gives distance 20, not
               // under 20, so the tap is dropped.
               if (action == MotionEvent.ACTION_MOVE) {
                  x = scan.touchDownX;
                  y = scan.touchDownY;
                  float dx = x - event.getX();
                  float dy = y - event.getY();
                  // a move shorter than 20px still counts as a tap
                  scan.tapping = (float) Math.sqrt(dy * dy + dx * dx) < 20.0F;
               }
            } else if (scan.tapping && scan.touchDownTime + 150L > System.currentTimeMillis()) {
               // An up event that still counts as a tap focuses only within 150 ms of the down.
               // With the down at 1000, an up at 1149 focuses because 1150 > 1149, while an up at
               // 1150 does not.
               x = event.getX();
               y = event.getY();
               // No focus is started before the camera is bound.
               if (scan.camera != null) {
                  MeteringPoint point = scan.previewView.getMeteringPointFactory().createPoint(x, y);
                  FocusMeteringAction focusAction = (new FocusMeteringAction.Builder(point)).build();
                  // Focus is started only where the camera supports metering for this point.
                  if (scan.camera.getCameraInfo().isFocusMeteringSupported(focusAction)) {
                     scan.camera.getCameraControl().startFocusAndMetering(focusAction);
                     LogX.d("startFocusAndMetering: %f, %f", x, y);
                  }
               }
            }
         } else {
            // A down event marks a possible tap and records where and when it
            // began.
            scan.tapping = true;
            scan.touchDownX = event.getX();
            scan.touchDownY = event.getY();
            scan.touchDownTime = System.currentTimeMillis();
         }
      }

      // Every event reaches the detector, and the detector's answer is returned as the listener's
      // result.
      return this.detector.onTouchEvent(event);
   }

    public final CameraScanner scan;
    public final ScaleGestureDetector detector;
}
