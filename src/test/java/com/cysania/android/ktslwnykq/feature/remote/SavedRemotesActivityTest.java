/*
 * Checks the saved-remotes page's rows and button. The privacy row starts an activity with a url
 * extra, and the details row starts an Intent on this app's package: URI. The add button posts a
 * RemoteDashboardActivity refresh event and finishes the page. This instance registers on the
 * default EventBus only around the final click and unregisters in finally, so events holds only
 * that post.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.model.RemoteRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavedRemotesActivityTest extends AdTestSupport {
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RemoteRefreshEvent event) {
        events.add(event.type);
    }

    @Test
    public void rowsOpenTheirPagesAndTheButtonCloses() {
        SavedRemotesActivity page = Robolectric.buildActivity(SavedRemotesActivity.class).setup().get();
        assertNull("no action bar over the back button", page.getSupportActionBar());
        page.findViewById(R.id.privacyTv).performClick();
        assertEquals("https://policy.example/interfacedata/privacy-policy-215.html",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        page.findViewById(R.id.detailsTv).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Only the data URI of this Intent is checked, not its action or component.
        assertEquals("package:com.cysania.android.barcode", intent.getDataString());

        EventBus.getDefault().register(this);
        try {
            page.findViewById(R.id.addBtn).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("RemoteDashboardActivity"), events);
        assertTrue(page.isFinishing());
    }
}
