package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.FrameLayout;

import com.baidu.cesium.c.a.f_2;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.barcode.startup.SplashAdActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One test per job of the ad layer, through AdManager as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest extends AdTestSupport {

    @Test
    public void splashShowsInContainerThenSecondSplashThenMain() {
        FrameLayout container = new FrameLayout(activity);
        AdManager.INSTANCE.loadSplashAd(activity, container, null);
        idle();
        // The splash goes into the given container. The next screen is SplashAdActivity, and the
        // first activity finishes.
        assertEquals(1, container.getChildCount());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        SplashAdActivity second = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        idle();
        // The second splash screen moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageInterstitialShowsAndEachLimitStopsItWithALog() throws Exception {
        AdManager.logUploadEnabled = true;
        AdManager.loadInterstitial(activity);
        idle();
        assertEquals(1, events("AD_SHOW", "InterstitialFull").size());

        RemoteControlApplication.isLocation = true;
        AdManager.loadInterstitial(activity);
        // With isLocation on and the interstitial limit left at 0 by setUp, this load is refused
        // and only the log is uploaded.
        assertTrue(await(() -> server.uploadedLogs.contains("目标城市插屏展示次数达到限制")));

        // A limit of 5 with a page show stamped just now trips the interval check instead.
        AdManager.INSTANCE.setInterstitialLimit(5);
        AdManager.INSTANCE.setPageLimitEnabled(0);
        AdManager.INSTANCE.setLastPageShowTime(System.currentTimeMillis());
        AdManager.loadInterstitial(activity);
        assertTrue(await(() -> server.uploadedLogs.contains("目标城市页面插屏展示间隔限制")));

        RemoteControlApplication.isLocation = false;
        // With onlyShowOnce on, the first of two loads shows and the second logs a skip, so the
        // total shows come to 2.
        AdManager.INSTANCE.setOnlyShowOnce(true);
        AdManager.loadInterstitial(activity);
        AdManager.loadInterstitial(activity);
        assertTrue(await(() -> server.uploadedLogs.stream().anyMatch(m -> m.startsWith("AdSlot---插屏跳过（onlyshowonce限制"))));
        idle();
        assertEquals(2, events("AD_SHOW", "InterstitialFull").size());
    }

    @Test
    public void nativeAdRendersInContainerAndNotInterestedRemovesIt() {
        FrameLayout container = new FrameLayout(activity);
        AdManager.INSTANCE.loadNativeAd(activity, container);
        idle();
        assertEquals(1, container.getChildCount());
        // Choosing dislike removes the rendered ad from its container.
        TTAdSdk.chooseDislike();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardCallbackGetsVideoCompleteThenClose() {
        List<String> calls = new ArrayList<>();
        AdManager.INSTANCE.loadRewardAd(activity, null, new AdManager.RewardAdCallback() {
            @Override
            public void onAdClosed(boolean rewarded) {
                calls.add("closed " + rewarded);
            }

            @Override
            public void onVideoComplete() {
                calls.add("complete");
            }
        });
        idle();
        // onVideoComplete comes before onAdClosed, and closing after completion reports rewarded
        // as true.
        assertEquals(List.of("complete", "closed true"), calls);
    }

    @Test
    public void scheduledInterstitialPausesWhileRewardShowsAndResumes() {
        AdManager.logUploadEnabled = true;
        AdManager.INSTANCE.startScheduledInterstitial(activity);
        idleFor(5000);
        assertEquals(1, events("AD_SHOW", "ScheduledInterstitial").size());

        // The reward plays for 20 s. For 19 s no scheduled show happens. It resumes 5 s after the
        // reward closes at 20 s.
        TTAdSdk.setStandInAdDuration(20000);
        AdManager.INSTANCE.loadRewardAd(activity, null, new AdManager.RewardAdCallback() {
            @Override
            public void onAdClosed(boolean rewarded) {
            }

            @Override
            public void onVideoComplete() {
            }
        });
        idleFor(19000);
        assertEquals(1, events("AD_SHOW", "ScheduledInterstitial").size());
        idleFor(1000 + 5000);
        assertEquals(2, events("AD_SHOW", "ScheduledInterstitial").size());
    }

    @Test
    public void eachShowAddsItsEcpmAndThePastThresholdSwitchStopsAds() {
        // With 2 shows needed and an ecpm of 100, the first show makes arpu and erpu 100 and eipu
        // 1. The second show makes arpu 200 and turns the switch on. The third load never starts,
        // so LOAD_AD stays at 2.
        f_2.minShowsForAverage = 2;
        TTAdSdk.setStandInEcpm("100");
        AdManager.loadInterstitial(activity);
        idle();
        MMKV mmkv = MMKV.defaultMMKV();
        assertEquals(100.0, mmkv.decodeDouble("arpu"), 0.0);
        assertEquals(100.0, mmkv.decodeDouble("erpu"), 0.0);
        assertEquals(1, mmkv.decodeInt("eipu"));
        assertFalse(mmkv.decodeBool("ecpmswitch"));

        AdManager.loadInterstitial(activity);
        idle();
        assertEquals(200.0, mmkv.decodeDouble("arpu"), 0.0);
        assertTrue(mmkv.decodeBool("ecpmswitch"));

        AdManager.loadInterstitial(activity);
        idle();
        assertEquals(2, events("LOAD_AD", "InterstitialFull").size());
    }

    @Test
    public void arpuPastThresholdSendsSignedTrackingUrlToTheEndpoint() throws Exception {
        // In report mode 2, one native show at 150 passes the threshold of 100. It sends one
        // attribution report and one ASCRIBE_TOTAL event.
        RemoteControlApplication.oaid = "test-oaid";
        AdEventHelper.INSTANCE.setReportMode(2);
        AdEventHelper.INSTANCE.setArpuThreshold(100.0);
        TTAdSdk.setStandInEcpm("150");
        AdManager.INSTANCE.loadNativeAd(activity, new FrameLayout(activity));
        idle();
        assertTrue(await(() -> !server.attributionReports.isEmpty()));
        assertEquals(1, events("ASCRIBE_TOTAL", null).size());

        Map<String, String> report = server.attributionReports.get(0);
        assertEquals("YOUR_APP_ID", report.get("appId"));
        assertEquals("YOUR_CUSTOMER_ID", report.get("customer_id"));
        assertEquals("1", report.get("key_action_reach"));
        // info is Base64 of the query XORed with the key bytes cycled. With a 16-byte key, byte 17
        // uses key[0] again.
        byte[] xored = Base64.decode(report.get("info"), Base64.NO_WRAP);
        byte[] key = "YOUR_ENCRYPT_KEY".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < xored.length; i++) {
            xored[i] ^= key[i % key.length];
        }
        String info = new String(xored, StandardCharsets.UTF_8);
        String query = info.substring(0, info.indexOf("&sign="));
        // The part after "&sign=" is the 32-digit lower-case hex MD5 of the secret, "&", and the
        // URL-encoded query.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        String expected = String.format("%032x", new BigInteger(1, md5.digest(
                ("YOUR_SIGN_SECRET&" + URLEncoder.encode(query, "UTF-8")).getBytes(StandardCharsets.UTF_8))));
        assertEquals(expected, info.substring(info.indexOf("&sign=") + 6));
    }

    @Test
    public void uploadLogReachesServerOnlyWhenLoggingIsOn() throws Exception {
        // A line sent while logging is off never reaches the server, even after logging is turned
        // on.
        AdManager.uploadLog("AdSlot---off");
        AdManager.logUploadEnabled = true;
        AdManager.uploadLog("AdSlot---on");
        assertTrue(await(() -> server.uploadedLogs.contains("AdSlot---on")));
        assertFalse(server.uploadedLogs.contains("AdSlot---off"));
    }
}
