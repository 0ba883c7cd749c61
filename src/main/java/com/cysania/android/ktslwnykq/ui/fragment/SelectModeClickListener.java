/*
 * Click handler that forwards a click and its view to one of four selection-mode actions on
 * BedroomRemotesFragment, chosen by the position set at construction.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

public final class SelectModeClickListener implements View.OnClickListener {
   public final int position;
   public final BedroomRemotesFragment fragment;

   public SelectModeClickListener(BedroomRemotesFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // 0 calls enterSelectMode, 1 calls toggleSelectAll, 2 calls onDeleteSelectedClick; every
      // other value calls cancelSelectMode.
      switch (position) {
          case 0:
              fragment.enterSelectMode(view);
              return;
          case 1:
              fragment.toggleSelectAll(view);
              return;
          case 2:
              fragment.onDeleteSelectedClick(view);
              return;
          default:
              fragment.cancelSelectMode(view);
              return;
      }
   }
}
