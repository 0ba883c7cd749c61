package com.king.camera.scan;

import android.view.View;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.king.camera.scan.analyze.Analyzer;
import com.king.camera.scan.manager.AmbientLightManager.OnLightSensorEventListener;

public final class d_2 implements OnLightSensorEventListener, ImageAnalysis.Analyzer {
   public d_2(g_2 scan) {
      this.a = scan;
   }

   @Override
   public void analyze(ImageProxy image) {
      g_2 scan = this.a;
      // Frames reach the analyzer only while h is true and i is false.
      if (scan.h && !scan.i) {
         Analyzer analyzer = scan.g;
         if (analyzer != null) {
            analyzer.analyze(image, scan.m);
         }
      }

      // The frame is closed on every path; CameraX delivers no further frames until it is.
      image.close();
   }

   @Override
   public void onSensorChanged(boolean dark, float lightValue) {
      g_2 scan = this.a;
      View torchView = scan.j;
      if (torchView != null) {
         // Visibility 0 is VISIBLE and 4 INVISIBLE. Bright light hides the torch view only when
         // the torch is off, so a lit torch can still be switched off.
         if (dark) {
            if (torchView.getVisibility() != 0) {
               scan.j.setVisibility(0);
               scan.j.setSelected(scan.isTorchEnabled());
            }
         } else if (torchView.getVisibility() == 0 && !scan.isTorchEnabled()) {
            scan.j.setVisibility(4);
            scan.j.setSelected(false);
         }
      }

   }

    public final g_2 a;
}
