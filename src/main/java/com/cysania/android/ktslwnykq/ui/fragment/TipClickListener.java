/*
 * Click handler that shows HomeFragment's daily tip using the Context stored at construction;
 * every branch makes the same call whatever the position.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.content.Context;
import android.view.View;

public final class TipClickListener implements View.OnClickListener {
   public final int position;
   public final Context context;

   /**
    * The stored Context stays reachable for as long as this listener is attached to a view.
    */
   public TipClickListener(Context context, int position) {
      this.position = position;
      this.context = context;
   }


   @Override
   public final void onClick(View view) {
      switch (position) {
          case 0:
              HomeFragment.showDailyTip(context);
              return;
          default:
              HomeFragment.showDailyTip(context);
              return;
      }
   }
}
