/*
 * Click handler that only passes the clicked view to BedroomRemotesFragment.postRefreshEvent.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.view.View;

public final class AddDeviceClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      BedroomRemotesFragment.postRefreshEvent(view);
   }
}
