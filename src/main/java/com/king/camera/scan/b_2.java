package com.king.camera.scan;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import camera.feedback.BeepVibrator;

public final class b_2 implements Observer {
   public b_2(g_2 scan) {
      this.a = scan;
   }

   @Override
   public final void onChanged(Object value) {
      // A null value reports failure; a non-null value is handled only while h is true and i is
      // false, under the lock.
      g_2 cameraScan = this.a;
      a_2 result = (a_2) value;
      if (result != null) {
         synchronized (cameraScan) {
            if (!cameraScan.i && cameraScan.h) {
               // i blocks re-entry; h stays cleared after handling, so later results are skipped
               // until h is set true again.
               cameraScan.i = true;
               cameraScan.h = false;
               BeepVibrator vibrator = cameraScan.n;
               if (vibrator != null) {
                  synchronized (vibrator) {
                     if (vibrator.beepEnabled) {
                        MediaPlayer player = vibrator.mediaPlayer;
                        if (player != null) {
                           player.start();
                        }
                     }
                     if (vibrator.shouldVibrate && vibrator.vibrator != null) {
                        vibrator.vibrator.vibrate(200L);
                     }
                  }
               }

               Object callback = cameraScan.l;
               if (callback != null) {
                  ((CameraScan.OnScanResultCallback) callback).onScanResultCallback(result);
               }

               cameraScan.i = false;
            }
         }
      } else {
         Object callback = cameraScan.l;
         if (callback != null) {
            ((CameraScan.OnScanResultCallback) callback).onScanResultFailure();
         }
      }

   }

    public final g_2 a;
}
