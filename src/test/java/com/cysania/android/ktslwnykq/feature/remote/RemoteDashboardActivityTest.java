/*
 * Checks the dashboard's six room tabs, its add button and how it answers refresh events.
 * RoomTestSupport supplies the dashboard and page(i). Each page must be the expected fragment
 * class and must carry its tab index in the position argument. Ad loads are counted from the
 * events recorded for LOAD_AD and InterstitialFull. The baseline is taken after idle(), so loads
 * already queued at startup are not mixed with those caused by the posts that follow.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.barcode.model.RemoteRefreshEvent;
import com.cysania.android.ktslwnykq.ui.fragment.AllRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.BedroomRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.ClassroomRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.KitchenRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.LivingRoomRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.OfficeRemotesFragment;
import com.cysania.android.ktslwnykq.ui.fragment.RoomTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteDashboardActivityTest extends RoomTestSupport {

    @Test
    public void sixRoomTabsAddButtonAndRefreshEvents() {
        Class<?>[] pages = {AllRemotesFragment.class, BedroomRemotesFragment.class, KitchenRemotesFragment.class,
                LivingRoomRemotesFragment.class, OfficeRemotesFragment.class, ClassroomRemotesFragment.class};
        String[] titles = {"全部", "主卧", "厨房", "客厅", "办公室", "教室"};
        // The pages, the titles and the tab positions must match by index; reordering one array
        // without the other fails the test.
        for (int i = 0; i < 6; i++) {
            assertEquals(pages[i], page(i).getClass());
            assertEquals(i, page(i).requireArguments().getInt("position"));
        }
        TabLayout tabs = dashboard.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }

        // The add button opens SavedRemotesActivity.
        dashboard.findViewById(R.id.addIv).performClick();
        assertEquals(SavedRemotesActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        idle();
        // The baseline is taken after idle(), so only the posts below change the count.
        int loads = events("LOAD_AD", "InterstitialFull").size();
        // A RemoteDashboardActivity refresh loads one more interstitial.
        EventBus.getDefault().post(new RemoteRefreshEvent("RemoteDashboardActivity"));
        assertEquals(loads + 1, events("LOAD_AD", "InterstitialFull").size());
        // back from a remote opened in main mode: one load, and the flag is spent
        RemoteControlApplication.isMain = true;
        EventBus.getDefault().post(new RemoteRefreshEvent("RemoteDashboardRefreshMain"));
        // The second post finds isMain already false and loads nothing, which gives two loads past
        // the baseline in all.
        EventBus.getDefault().post(new RemoteRefreshEvent("RemoteDashboardRefreshMain"));
        assertEquals(loads + 2, events("LOAD_AD", "InterstitialFull").size());
        assertFalse(RemoteControlApplication.isMain);
    }
}
