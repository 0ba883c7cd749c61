/*
 * Checks AdManager's fallbacks using AdTestSupport's activity, idle helpers and events lookup. A
 * failed load or a switched-off splash goes straight to MainActivity. An ecpm that does not parse
 * as a number counts as 0 in the stored arpu and erpu totals, while eipu still rises by one for
 * each show.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cysania.android.barcode.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The error paths and rules the ad jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdFaultsTest extends AdTestSupport {

    @Test
    public void splashGoesStraightToMainOnFailedLoadAndWhenAdsAreSwitchedOff() {
        // A failed splash load starts MainActivity and records one LOAD_AD_FAIL event for Splash.
        TTAdSdk.setStandInLoadFails(true);
        AdManager.INSTANCE.loadSplashAd(activity, new FrameLayout(activity), null);
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, events("LOAD_AD_FAIL", "Splash").size());

        TTAdSdk.setStandInLoadFails(false);
        // With ecpmswitch set in MMKV, the splash is skipped: MainActivity starts once, nothing
        // else is started, and the container stays empty.
        MMKV.defaultMMKV().encode("ecpmswitch", true);
        FrameLayout container = new FrameLayout(activity);
        AdManager.INSTANCE.loadSplashAd(activity, container, null);
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nonNumericEcpmCountsAsZero() {
        TTAdSdk.setStandInEcpm("n/a");
        AdManager.loadInterstitial(activity);
        idle();
        assertEquals(0.0, MMKV.defaultMMKV().decodeDouble("arpu"), 0.0);
        assertEquals(1, MMKV.defaultMMKV().decodeInt("eipu"));

        // the reward, feed, scheduled and splash shows count it as 0 as well
        AdManager.INSTANCE.loadRewardAd(activity, null, new AdManager.RewardAdCallback() {
            @Override
            public void onAdClosed(boolean rewarded) {
            }

            @Override
            public void onVideoComplete() {
            }
        });
        AdManager.INSTANCE.loadNativeAd(activity, new FrameLayout(activity));
        AdManager.logUploadEnabled = true;
        AdManager.INSTANCE.startScheduledInterstitial(activity);
        // Advances the looper clock by 5000 ms so the scheduled interstitial runs before the
        // splash load.
        idleFor(5000);
        AdManager.INSTANCE.loadSplashAd(activity, new FrameLayout(activity), null);
        idle();
        // eipu reaches 5, one for each of the five shows, while erpu, like arpu, stays at 0.
        assertEquals(5, MMKV.defaultMMKV().decodeInt("eipu"));
        assertEquals(0.0, MMKV.defaultMMKV().decodeDouble("erpu"), 0.0);
    }
}
