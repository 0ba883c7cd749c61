/*
 * Hosts DecodePage in a plain AppCompatActivity and checks that its view is an empty FrameLayout
 * that is shown on screen.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecodePageTest {

    @Test
    public void showsItsLayout() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DecodePage page = new DecodePage();
        // commitNow attaches the page at once, so requireView does not throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View root = page.requireView();
        assertTrue(root instanceof FrameLayout);
        assertEquals(0, ((FrameLayout) root).getChildCount());
        assertTrue(root.isShown());
    }
}
