package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class SavedRemotesActivityTest {
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RemoteRefreshEvent event) {
        events.add(event.type);
    }

    @Test
    public void rowsOpenTheirPagesAndTheButtonCloses() {
        SavedRemotesActivity activity = Robolectric.buildActivity(SavedRemotesActivity.class).setup().get();
        activity.findViewById(R.id.privacyTv).performClick();
        assertEquals("https://policy.example/interfacedata/privacy-policy-215.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        activity.findViewById(R.id.detailsTv).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("package:com.cysania.android.barcode", intent.getDataString());

        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.addBtn).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("RemoteDashboardActivity"), events);
        assertTrue(activity.isFinishing());
    }
}
