/*
 * Click handler for the profile screen that, by the position given at construction, opens a page
 * in BrowserActivity, opens AppInfoActivity, or opens the system details page for this app. Every
 * Intent is started from the owning ProfileFragment, so the fragment must be attached when a click
 * arrives.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cysania.android.barcode.AppInfoActivity;
import com.cysania.android.barcode.BrowserActivity;

public final class ProfileClickListener implements View.OnClickListener {
   public final int position;
   public final ProfileFragment fragment;

   public ProfileClickListener(ProfileFragment fragment, int position) {
      this.position = position;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      ProfileFragment profileFragment;
      Intent intent;
      FragmentActivity activity;
      // Positions 0 and 1 both open BrowserActivity with a url extra, a bundled asset page and a
      // web page; 2 opens AppInfoActivity; any other value opens the app details settings.
      switch (position) {
          case 0:
              profileFragment = fragment;
              activity = profileFragment.getActivity();
              intent = new Intent(activity, BrowserActivity.class);
              intent.putExtra("url", "file:///android_asset/rr.html");
              profileFragment.startActivity(intent);
              return;
          case 1:
              profileFragment = fragment;
              activity = profileFragment.getActivity();
              intent = new Intent(activity, BrowserActivity.class);
              intent.putExtra("url", "https://api.example/interfacedata/privacy-policy-215.html");
              profileFragment.startActivity(intent);
              return;
          case 2:
              profileFragment = fragment;
              intent = new Intent(profileFragment.getActivity(), AppInfoActivity.class);
              profileFragment.startActivity(intent);
              return;
          default:
              // Only this branch is guarded: if no activity handles the settings action or the
              // fragment is detached, the exception is printed and swallowed.
              try {
                  intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                  // The package: URI selects whose details screen opens, here the running app's
                  // own package.
                  intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
                  fragment.startActivity(intent);
              } catch (Exception e) {
                  e.printStackTrace();
                  return;
              }
      }
   }
}
