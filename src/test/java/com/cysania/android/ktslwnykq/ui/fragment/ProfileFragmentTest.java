/*
 * Checks the profile fragment inside the AdTestSupport activity. Its ad container fills once the
 * looper idles, and each row starts its page. The agreement and privacy rows open BrowserActivity
 * with a url extra, the settings row opens the system app-details screen for this package, and the
 * info row opens AppInfoActivity, whose back button finishes it. Re-showing the fragment logs an
 * interstitial event.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;


import com.cysania.android.barcode.AppInfoActivity;
import com.cysania.android.barcode.BrowserActivity;
import com.cysania.android.barcode.R;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends AdTestSupport {

    @Test
    public void rowsOpenTheirPagesAndAdsLoad() {
        ProfileFragment fragment = new ProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        // Idling the looper lets the ad load deliver its view into adContainer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FrameLayout) root.findViewById(R.id.adContainer)).getChildCount());

        root.findViewById(R.id.tvAgreement).performClick();
        // getNextStartedActivity consumes each intent, so every check reads the intent the row
        // just clicked started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        // The agreement page is served from the app's bundled assets folder.
        assertEquals("file:///android_asset/rr.html", intent.getStringExtra("url"));
        root.findViewById(R.id.tvPrivacy).performClick();
        assertEquals("https://api.example/interfacedata/privacy-policy-215.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        root.findViewById(R.id.tvAppSettings).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.getAction());
        // The settings intent points at this package through a package: data URI.
        assertEquals("package:com.cysania.android.barcode", intent.getDataString());
        root.findViewById(R.id.tvAppInfo).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), intent.getComponent().getClassName());
        // AppInfoActivity is built from the captured intent to check that its back control
        // finishes it.
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class, intent).setup().get();
        info.findViewById(R.id.tv_back).performClick();
        assertTrue(info.isFinishing());

        // Hiding and then showing the fragment must leave InterstitialFull as the latest logged
        // ad_type.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals("InterstitialFull", MobclickAgent.events.get(MobclickAgent.events.size() - 1).get("ad_type"));
    }
}
