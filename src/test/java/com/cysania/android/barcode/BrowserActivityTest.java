/*
 * Starts BrowserActivity with a url extra, checks that its web view loads exactly that URL and
 * that the back button finishes the activity.
 */
package com.cysania.android.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void showsTheUrlItIsGivenAndBackCloses() {
        // An asset file URL loads without any network.
        Intent intent = new Intent().putExtra("url", "file:///android_asset/rr.html");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/rr.html", shadowOf(activity.binding.webView).getLastLoadedUrl());

        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
