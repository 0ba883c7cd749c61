package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

/**
 * One listener class for five buttons; position picks the handler, and any value outside 0 to 3
 * runs the Ji toggle.
 */
public final class AlmanacClickListener implements View.OnClickListener {
   public final int position;
   public final AlmanacFragment fragment;

   public AlmanacClickListener(AlmanacFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (position) {
          case 0:
              AlmanacFragment.onPrevMonthClick(fragment, view);
              return;
          case 1:
              AlmanacFragment.onNextMonthClick(fragment, view);
              return;
          case 2:
              AlmanacFragment.onTodayClick(fragment, view);
              return;
          case 3:
              AlmanacFragment.onYiToggleClick(fragment, view);
              return;
          default:
              AlmanacFragment.onJiToggleClick(fragment, view);
              return;
      }
   }
}
