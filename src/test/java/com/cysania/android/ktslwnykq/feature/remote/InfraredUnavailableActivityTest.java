/*
 * Follows the path from a remote screen into InfraredUnavailableActivity and through its purchase
 * prompt. The test builds the page from the exact Intent the air-conditioner screen started when
 * no emitter was present. It then checks the ACTION_VIEW Intent sent when the store offer is
 * accepted, and the toast shown when no activity can handle that Intent. Finally it checks the
 * refresh event the back button posts, which this class collects by registering itself on the
 * default EventBus.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.model.RemoteRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class InfraredUnavailableActivityTest extends AdTestSupport {
    /**
     * Filled by onEvent only while this instance is registered, which is just around the back
     * click.
     */
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(RemoteRefreshEvent event) {
        events.add(event.type);
    }

    @Test
    public void theRemoteOpensItAndItsButtonGoesToTheStore() {
        IrEmitterShadow.present = false;
        AirConditionerRemoteActivity remote = Robolectric.buildActivity(AirConditionerRemoteActivity.class).setup().get();
        remote.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        // The captured Intent lets the next screen be built exactly as the remote launches it.
        Intent started = shadowOf(remote).getNextStartedActivity();

        InfraredUnavailableActivity page = Robolectric.buildActivity(InfraredUnavailableActivity.class, started).setup().get();
        page.findViewById(R.id.tv_buy).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The started Intent is read only after idle(), so any work queued by the dialog click has
        // run first.
        idle();
        Intent market = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.taobao.taobao", market.getDataString());

        // with no store app to take the Intent
        shadowOf(page.getApplication()).checkActivities(true);
        page.findViewById(R.id.tv_buy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("应用商店跳转失败，请手动下载", ShadowToast.getTextOfLatestToast());

        // Registering only around the click, and unregistering in finally, keeps a failed click
        // from leaving this test subscribed to the shared default bus.
        EventBus.getDefault().register(this);
        try {
            page.findViewById(R.id.iv_back).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("InfraredUnavailableActivity"), events);
        assertTrue(page.isFinishing());
    }
}
