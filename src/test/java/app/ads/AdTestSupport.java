package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.cesium.c.a.f_2;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryLazies;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.network.ServerSettings;
import localserver.LocalServer;
import okhttp3.OkHttpClient;
import tracking.TrackingClient;

/** Resets the static state the ad layer keeps across tests, and runs the local server. */
public abstract class AdTestSupport {
    protected LocalServer server;
    protected AppCompatActivity activity;

    @Before
    public void setUpAds() throws Exception {
        // Port 0 takes any free port. serverUrl points the app's requests at this server.
        server = LocalServer.start(0);
        ServerSettings.serverUrl = server.url();
        // These events, the TT SDK settings and AdManager's fields are static and would otherwise
        // carry over between tests.
        MobclickAgent.events.clear();
        TTAdSdk.resetStandIn();
        AdManager.stopScheduledInterstitial();
        AdManager.INSTANCE.getSplashCount().set(0);
        AdManager.INSTANCE.getActivityNames().clear();
        AdManager.INSTANCE.setOnlyShowOnce(false);
        AdManager.INSTANCE.setPageLimitEnabled(1);
        // A limit of 0 is the state the page interstitial test relies on for its first refusal.
        AdManager.INSTANCE.setInterstitialLimit(0);
        AdManager.INSTANCE.setLastPageShowTime(0);
        AdManager.logUploadEnabled = false;
        AdManager.rewardShowing = false;
        AdManager.scheduledAdShowing = false;
        AdManager.stackedAds = false;
        AdManager.scheduledInterstitialAd = null;
        AdEventHelper.INSTANCE.setReportMode(0);
        AdEventHelper.INSTANCE.setArpuThreshold(150.0);
        RemoteControlApplication.isLocation = false;
        // At 20 shows the switch stays off in these tests. The ecpm test lowers it to 2 to reach
        // it.
        f_2.minShowsForAverage = 20;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDownAds() throws InterruptedException {
        // Stopping first keeps a scheduled show from starting new requests while the test waits.
        AdManager.stopScheduledInterstitial();
        // the app's requests finish while the server is still up
        await(() -> ((OkHttpClient) TelemetryLazies.httpClient.getValue()).dispatcher().runningCallsCount() == 0
                && ((TrackingClient) AdEventHelper.INSTANCE.getTelemetryClient().getValue()).httpClient.dispatcher().runningCallsCount() == 0);
        ServerSettings.serverUrl = null;
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This advances the looper's clock and runs every post that falls due within that time.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The Umeng events of that name, with that ad type when one is given. */
    protected static List<Map<String, Object>> events(String name, String adType) {
        List<Map<String, Object>> found = new ArrayList<>();
        // The list's lock is held through the loop so an add from another thread cannot break the
        // iteration.
        synchronized (MobclickAgent.events) {
            for (Map<String, Object> event : MobclickAgent.events) {
                if (name.equals(event.get("event")) && (adType == null || adType.equals(event.get("ad_type")))) {
                    found.add(event);
                }
            }
        }
        return found;
    }

    /** Waits for a request the app sends from OkHttp's threads. */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked up to 100 times 50 ms apart, about 5 s. On timeout this returns
        // false instead of throwing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
