/*
 * Click handler that runs one of three HomeFragment tool actions (flashlight, vibration test or
 * night light) by the position given at construction.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

public final class ToolClickListener implements View.OnClickListener {
   public final int position;
   public final HomeFragment fragment;

   public ToolClickListener(HomeFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Positions cycle through the three actions: 0 and 3 toggle the flashlight, 1 and 4 test
      // vibration, and 2 and any other value toggle the night light.
      switch (position) {
          case 0:
              fragment.toggleFlashlight();
              return;
          case 1:
              fragment.testVibration();
              return;
          case 2:
              fragment.toggleNightLight();
              return;
          case 3:
              fragment.toggleFlashlight();
              return;
          case 4:
              fragment.testVibration();
              return;
          default:
              fragment.toggleNightLight();
              return;
      }
   }
}
