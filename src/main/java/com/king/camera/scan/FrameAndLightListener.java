package com.king.camera.scan;

import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.manager.AmbientLightManager.OnLightSensorEventListener;

/**
 * One object serves as both the CameraX frame analyzer and the light-sensor listener of a
 * CameraScanner.
 */
public final class FrameAndLightListener implements OnLightSensorEventListener, ImageAnalysis.Analyzer {
   public FrameAndLightListener(CameraScanner scan) {
      this.scan = scan;
   }

   @Override
   public void analyze(ImageProxy image) {
      // Frames reach the analyzer only while analyzing is true and handlingResult is false.
      if (scan.analyzing && !scan.handlingResult) {
         // Read once into a local, so a concurrent change of scan.analyzer cannot null it between
         // the check and the call.
         Analyzer analyzer = scan.analyzer;
         if (analyzer != null) {
            analyzer.analyze(image, scan.analyzeListener);
         }
      }

      // The frame is closed on every path; CameraX delivers no further frames until it is.
      image.close();
   }

   @Override
   public void onSensorChanged(boolean dark, float lightValue) {
      View torchView = scan.torchView;
      if (torchView != null) {
         // Bright light hides the torch view only when
         // the torch is off, so a lit torch can still be switched off.
         if (dark) {
            // Acting only on a visibility change keeps repeated dark readings from resetting the
            // selected state.
            if (torchView.getVisibility() != View.VISIBLE) {
               scan.torchView.setVisibility(View.VISIBLE);
               scan.torchView.setSelected(scan.isTorchEnabled());
            }
         } else if (torchView.getVisibility() == View.VISIBLE && !scan.isTorchEnabled()) {
            scan.torchView.setVisibility(View.INVISIBLE);
            scan.torchView.setSelected(false);
         }
      }

   }

    public final CameraScanner scan;
}
