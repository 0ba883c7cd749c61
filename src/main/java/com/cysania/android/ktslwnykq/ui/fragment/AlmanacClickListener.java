/*
 * Click handler that routes a click to one of five AlmanacFragment handlers, chosen by the
 * position fixed at construction, and passes the clicked view along.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

public final class AlmanacClickListener implements View.OnClickListener {
   public final int position;
   public final AlmanacFragment fragment;

   public AlmanacClickListener(AlmanacFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Positions 0 to 3 call onPrevMonthClick, onNextMonthClick, onTodayClick and
      // onYiToggleClick; any other value, including a negative one, falls to onJiToggleClick.
      switch (position) {
          case 0:
              fragment.onPrevMonthClick(view);
              return;
          case 1:
              fragment.onNextMonthClick(view);
              return;
          case 2:
              fragment.onTodayClick(view);
              return;
          case 3:
              fragment.onYiToggleClick(view);
              return;
          default:
              fragment.onJiToggleClick(view);
              return;
      }
   }
}
