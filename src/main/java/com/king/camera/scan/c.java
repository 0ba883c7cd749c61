package com.king.camera.scan;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import com.king.logx.LogX;

public final class c implements View.OnTouchListener {
   public c(g_2 scan, ScaleGestureDetector detector) {
      this.a = scan;
      this.b = detector;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      g_2 scan = this.a;
      float x;
      float y;
      // Only single-pointer events drive tap-to-focus; every event still reaches the scale
      // detector at the end.
      switch(event.getPointerCount()) {
      case 1:
         int action = event.getAction();
         if (action != 0) {
            if (action != 1) {
               // Action 2 is ACTION_MOVE. Moving 12px right and 16px down gives distance 20, not
               // under 20, so the tap is dropped.
               if (action == 2) {
                  x = scan.r;
                  y = scan.s;
                  float dx = x - event.getX();
                  float dy = y - event.getY();
                  // a move shorter than 20px still counts as a tap
                  scan.q = (float) Math.sqrt(dy * dy + dx * dx) < 20.0F;
               }
            } else if (scan.q && scan.p + 150L > System.currentTimeMillis()) {
               // Focus happens only when released within 150 ms of the down event without having
               // moved 20px or more.
               x = event.getX();
               y = event.getY();
               if (scan.e != null) {
                  MeteringPoint point = scan.c.getMeteringPointFactory().createPoint(x, y);
                  FocusMeteringAction focusAction = (new FocusMeteringAction.Builder(point)).build();
                  if (scan.e.getCameraInfo().isFocusMeteringSupported(focusAction)) {
                     scan.e.getCameraControl().startFocusAndMetering(focusAction);
                     LogX.d("startFocusAndMetering: %f, %f", x, y);
                  }
               }
            }
         } else {
            // Action 0 is ACTION_DOWN: it marks a possible tap and records where and when it
            // began.
            scan.q = true;
            scan.r = event.getX();
            scan.s = event.getY();
            scan.p = System.currentTimeMillis();
         }
      }

      return this.b.onTouchEvent(event);
   }

    public final g_2 a;
    public final ScaleGestureDetector b;
}
