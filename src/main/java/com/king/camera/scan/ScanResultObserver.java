package com.king.camera.scan;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import camera.feedback.BeepVibrator;

/**
 * Handles each posted result. A success beeps, vibrates and reaches the callback at most once
 * while analyzing; null is reported as a failure.
 */
public final class ScanResultObserver implements Observer {
   public ScanResultObserver(CameraScanner cameraScan) {
      this.cameraScan = cameraScan;
   }

   @Override
   public final void onChanged(Object value) {
      // A null value reports failure; a non-null value is handled only while analyzing is true and
      // handlingResult is false, under the lock.
      ScanResult result = (ScanResult) value;
      if (result != null) {
         // Locking on the scanner stops two results from both passing the check below and being
         // handled twice.
         synchronized (cameraScan) {
            if (!cameraScan.handlingResult && cameraScan.analyzing) {
               // handlingResult blocks re-entry; analyzing stays cleared after handling, so later
               // results are skipped until analyzing is set true again.
               cameraScan.handlingResult = true;
               cameraScan.analyzing = false;
               BeepVibrator vibrator = cameraScan.beepVibrator;
               if (vibrator != null) {
                  synchronized (vibrator) {
                     if (vibrator.beepEnabled) {
                        MediaPlayer player = vibrator.mediaPlayer;
                        if (player != null) {
                           player.start();
                        }
                     }
                     if (vibrator.shouldVibrate && vibrator.vibrator != null) {
                        // Vibrates for 200 ms.
                        vibrator.vibrator.vibrate(200L);
                     }
                  }
               }

               Object callback = cameraScan.scanResultCallback;
               if (callback != null) {
                  ((CameraScan.OnScanResultCallback) callback).onScanResultCallback(result);
               }

               cameraScan.handlingResult = false;
            }
         }
      } else {
         // Failure is reported outside the lock, whatever the state of analyzing or
         // handlingResult.
         Object callback = cameraScan.scanResultCallback;
         if (callback != null) {
            ((CameraScan.OnScanResultCallback) callback).onScanResultFailure();
         }
      }

   }

    public final CameraScanner cameraScan;
}
