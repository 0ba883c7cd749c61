/*
 * Runs the launch screen against the local server that AdTestSupport provides, and checks the
 * consent dialog and what follows it. Agreeing starts the start-up requests on Rx io threads.
 * waitUntilFinishing idles the main looper until the splash finishes. assertWentToMain then
 * follows the started intents until MainActivity, stepping through one SplashAdActivity on the
 * way. Tests read the results from static fields of the application and ad manager, from MMKV, and
 * from the uploads and reports the server recorded. A stored agreement skips the dialog, exit
 * starts nothing, and a stopped server still ends on the main screen.
 */
package com.cysania.android.barcode.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cysania.android.barcode.BrowserActivity;
import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.ads.AdEventHelper;
import app.ads.AdManager;
import app.ads.AdTestSupport;
import okhttp3.Dispatcher;
import tracking.TrackingClient;

@RunWith(RobolectricTestRunner.class)
public class SplashInitActivityTest extends AdTestSupport {

    /** Idles the main looper until the splash has gone on (the requests run on Rx's io threads). */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        // Up to 500 rounds of idle plus a 20 ms sleep, about 10 s in all, before the assertion
        // fails.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the splash went on", activity.isFinishing());
    }

    /** Follows the screens the launcher starts (the splash ads on the way) until the main screen. */
    private static void assertWentToMain(Activity activity) throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one ad splash is stepped through. A second SplashAdActivity in a row would fail the
        // final assertion.
        if (SplashAdActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity secondSplash = Robolectric.buildActivity(SplashAdActivity.class, next).setup().get();
            waitUntilFinishing(secondSplash);
            next = shadowOf(secondSplash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksConsentThenRunsTheStartUpRequestsAndGoesToMain() throws Exception {
        JsonObject cities = server.data.getAsJsonObject("cities");
        cities.addProperty("127.0.0.1", "深圳市");
        SplashInitActivity activity = Robolectric.buildActivity(SplashInitActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();
        waitUntilFinishing(activity);

        assertWentToMain(activity);
        assertTrue("深圳市 is a target city in the server's settings", RemoteControlApplication.isLocation);
        assertTrue("the ad settings' log switch", AdManager.logUploadEnabled);
        assertEquals("the xiaomi channel's mode", 1, MMKV.defaultMMKV().decodeInt("mode"));
        // The log upload can land after the splash has finished, so the test polls the server's
        // list for up to 200 rounds of 20 ms, about 4 s.
        for (int i = 0; i < 200 && server.uploadedLogs.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertTrue(server.uploadedLogs.contains("启动 channel=xiaomi mode=1 ip=127.0.0.1 city=深圳市"));
    }

    @Test
    public void theFirstSplashShownSendsOneAttributionReportAndTheSecondNone() throws Exception {
        SplashInitActivity activity = Robolectric.buildActivity(SplashInitActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        waitUntilFinishing(activity);
        assertWentToMain(activity);

        // each show logs itself; the report is sent from the first show alone
        Dispatcher tracking = ((TrackingClient) AdEventHelper.INSTANCE.getTelemetryClient().getValue()).httpClient.dispatcher();
        await(() -> !server.attributionReports.isEmpty() && tracking.runningCallsCount() == 0
                && Collections.frequency(server.uploadedLogs, "AdSlot---开始加载开屏-开始展示") == 2);
        assertEquals(2, Collections.frequency(server.uploadedLogs, "AdSlot---开始加载开屏-开始展示"));
        assertEquals(1, server.attributionReports.size());
        // Besides one report at the server, exactly one ASCRIBE_TOTAL event must be recorded.
        assertEquals(1, events("ASCRIBE_TOTAL", null).size());
    }

    @Test
    public void exitClosesTheApp() {
        SplashInitActivity activity = Robolectric.buildActivity(SplashInitActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();

        assertTrue(activity.isFinishing());
        // Exit finishes the screen without starting any other.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void secondLaunchSkipsTheConsent() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // commit writes synchronously, so the agreement is stored before the activity is built and
        // reads it.
        context.getSharedPreferences("time_check_sp", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        // both splash shows of this process are used up: the launch goes straight on
        AdManager.INSTANCE.getSplashCount().set(2);
        SplashInitActivity activity = Robolectric.buildActivity(SplashInitActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        waitUntilFinishing(activity);
        assertWentToMain(activity);
    }

    @Test
    public void serverDownStillReachesTheMainScreen() throws Exception {
        // With the server stopped every start-up request fails. The launch must still reach the
        // main screen, and the location flag stays false.
        server.stop();
        ActivityController<SplashInitActivity> controller = Robolectric.buildActivity(SplashInitActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        waitUntilFinishing(controller.get());

        assertWentToMain(controller.get());
        assertFalse(RemoteControlApplication.isLocation);
    }

    @Test
    public void consentLinksOpenTheAgreementAndThePolicy() {
        SplashInitActivity activity = Robolectric.buildActivity(SplashInitActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The dialog text carries exactly two clickable spans, agreement first and policy second.
        // Each click starts a BrowserActivity whose url extra is checked.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(content);
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        links[1].onClick(content);
        Intent policy = shadowOf(activity).getNextStartedActivity();

        assertEquals(BrowserActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/rr.html", agreement.getStringExtra("url"));
        assertTrue(policy.getStringExtra("url").endsWith("privacy-policy-215.html"));
    }
}
