/*
 * Click handler that opens a HomeFragment dialog whose number is picked from the position given at
 * construction; the clicked view is not used.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

public final class ShortcutClickListener implements View.OnClickListener {
   public final int position;
   public final HomeFragment fragment;

   public ShortcutClickListener(HomeFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Positions map to dialog numbers out of order: 0 to 2, 1 to 3, 2 to 1, and any other value
      // to 4.
      switch (position) {
          case 0:
              fragment.showDialog(2);
              return;
          case 1:
              fragment.showDialog(3);
              return;
          case 2:
              fragment.showDialog(1);
              return;
          default:
              fragment.showDialog(4);
              return;
      }
   }
}
