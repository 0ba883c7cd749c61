package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

/**
 * Positions 0 to 2 reach the utility handlers and 3 to 5 the life handlers, each in flashlight,
 * vibration, night light order; values above 5 also reach life night light.
 */
public final class ToolClickListener implements View.OnClickListener {
   public final int position;
   public final HomeFragment fragment;

   public ToolClickListener(HomeFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (position) {
          case 0:
              HomeFragment.onUtilityFlashlightClick(fragment, view);
              return;
          case 1:
              HomeFragment.onUtilityVibrationClick(fragment, view);
              return;
          case 2:
              HomeFragment.onUtilityNightLightClick(fragment, view);
              return;
          case 3:
              HomeFragment.onLifeFlashlightClick(fragment, view);
              return;
          case 4:
              HomeFragment.onLifeVibrationClick(fragment, view);
              return;
          default:
              HomeFragment.onLifeNightLightClick(fragment, view);
              return;
      }
   }
}
