/*
 * Gives each remote-screen test a cleared RemoteControlApplication.isMain flag and an EventBus
 * subscription. Setup clears the flag and registers the test instance, teardown unregisters it,
 * and onEvent appends each RemoteRefreshEvent type to events in arrival order. Because JUnit makes
 * a new instance per test, events holds only the current test's posts.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.barcode.model.RemoteRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdTestSupport;

/** A remote screen started as the brand picker starts it, with the refresh events it posts collected. */
public abstract class RemoteScreenTestSupport extends AdTestSupport {
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RemoteRefreshEvent event) {
        events.add(event.type);
    }

    @Before
    public void startAsTheBrandPickerDoes() {
        RemoteControlApplication.isMain = false;
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }
}
