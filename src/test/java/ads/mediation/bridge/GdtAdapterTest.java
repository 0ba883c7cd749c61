/*
 * Runs the GDT adapter classes in the way the mediation SDK calls them. A MediationAdSlotValueSet
 * picks the ad type, a load task or SlotAdLoader.loadAd starts the load, and the main looper is
 * idled so that work posted there runs. Loaded ads reach messages through the slot loader's
 * listener, and errors reach the GdtBannerLoader's failCode and failMessage. The tests then call
 * the wrapped ads with action codes or state callables and check what the GDT view or ad object
 * recorded. Each test starts with GDTAdSdk's configured ecpm and load error reset.
 */
package ads.mediation.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtBannerLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The mediation SDK's part: it hands the GDT adapter slots to load and calls the ads it gets. */
@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {
    /**
     * Every message the slot loaders' listeners receive, in the order they arrive.
     */
    private final List<SparseArray<Object>> messages = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        GDTAdSdk.resetStandIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a SlotAdLoader around loader whose listener appends each message to messages.
     */
    private SlotAdLoader slotLoader(GdtBannerLoader loader) {
        SlotAdLoader slot = new SlotAdLoader(loader);
        slot.listener = values -> messages.add((SparseArray<Object>) values);
        return slot;
    }

    /**
     * Runs everything queued on the main looper, so work the adapter posts to the main thread has
     * finished before the test checks results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsAndAnswersStatusRequestIdAndLossNotice() throws Exception {
        GdtBannerLoader loader = new GdtBannerLoader("banner-pos", null, false);
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        // Sub-type 1 takes the banner path and gives one message with code 60008 and a
        // BannerAdWrapper under key 50005.
        slot.adSubType = 1;
        new SlotLoadTask(slotLoader(loader), slot, activity).run();
        idle();

        assertEquals(1, messages.size());
        assertEquals(60008, messages.get(0).get(-99999987));
        BannerAdWrapper banner = (BannerAdWrapper) messages.get(0).get(50005);
        assertEquals("banner-pos", banner.bannerView.posId);
        assertEquals(0, banner.bannerView.refresh);
        // BannerStateCall kind 0 answers 2 for a loaded banner, and kind 1 returns the view's
        // request_id. LossNotifyTask with 2 and 4 records 2 as the view's loss reason.
        assertEquals(2, new BannerStateCall(banner, 0).call());
        assertEquals(banner.bannerView.getExtraInfo().get("request_id"), new BannerStateCall(banner, 1).call());
        new LossNotifyTask(banner, 2, 4).run();
        assertEquals(2, banner.bannerView.lossReason);
    }

    @Test
    public void nativeExpressAdAnswersEachActionCode() throws Exception {
        // Every ad the SDK returns now reports an ecpm of 1250, which shows up below as the view's
        // bidEcpm.
        GDTAdSdk.setStandInEcpm(1250);
        GdtBannerLoader loader = new GdtBannerLoader("express-pos", "bid-payload", true);
        SlotAdLoader slotLoader = slotLoader(loader);
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        // Sub-type 4 with origin type 1 selects native express ads. In the later tests, origin
        // type 2 selects native unified ads and origin type 3 is refused.
        slot.adSubType = 4;
        slot.originType = 1;
        slot.expressWidth = 320.7f;
        slotLoader.slotSet = slot;
        // The load goes through the express listener's cache, and its result reaches the slot
        // loader's listener once the looper has been idled.
        new AdLoadTask(activity, slot, slotLoader.nativeExpressListener.cache).run();
        idle();

        assertEquals(60000, messages.get(0).get(-99999987));
        GdtNativeExpressAd ad = ((List<GdtNativeExpressAd>) messages.get(0).get(50005)).get(0);
        // Action 6081 returns the NativeExpressADView itself, 6083 renders it, 8147 returns its
        // request_id and 8135 answers true.
        NativeExpressADView view = (NativeExpressADView) ad.call(6081, null, Object.class);
        assertEquals(1250, view.bidEcpm);
        ad.applyFunction(6083, new SparseArray(), Void.class);
        assertTrue(view.rendered);
        assertEquals(view.getExtraInfo().get("request_id"), ad.applyFunction(8147, new SparseArray(), String.class));
        assertEquals(Boolean.TRUE, ad.applyFunction(8135, new SparseArray(), Boolean.class));
        // With setCpm(12.9), action 8142 reports a win price of 12, so the fractional part is
        // dropped.
        ad.setCpm(12.9);
        ad.applyFunction(8142, new SparseArray(), Void.class);
        assertEquals(12, view.winPrice);
        SparseArray<Object> loss = new SparseArray<>();
        loss.put(8006, Collections.singletonMap("bidding_lose_reason", "1"));
        // Action 8144 reads the loss reason from the map under key 8006 and parses the string "1"
        // into the view's lossReason.
        ad.applyFunction(8144, loss, Void.class);
        assertEquals(1, view.lossReason);

        // Action 8120 answers false until 8109 has run.
        assertEquals(Boolean.FALSE, ad.applyFunction(8120, new SparseArray(), Boolean.class));
        ad.applyFunction(8109, new SparseArray(), Void.class);
        assertEquals(Boolean.TRUE, ad.applyFunction(8120, new SparseArray(), Boolean.class));
        // 8109 takes the view out of the cache at once but destroys it only when the main looper
        // runs. After that, 8147 returns null.
        assertFalse(ad.viewCache.expressViews.containsKey(view));
        idle();
        assertTrue(view.destroyed);
        assertNull(ad.applyFunction(8147, new SparseArray(), String.class));
    }

    @Test
    public void threadedNativeAdSendsItsNoticesFromTheWorker() throws Exception {
        NativeExpressADView view = new NativeExpressADView(activity);
        GdtNativeAd ad = new GdtNativeAd(new GdtBannerLoader("pos", null, false), null);
        ad.adView = view;
        // With threaded set, the loss and win notices are sent from ThreadUtil's worker instead of
        // the calling thread.
        ad.threaded = true;
        // The ad is entered in AdViewRegistry.viewMap, which action 8109 clears below.
        AdViewRegistry.viewMap.put(view, ad);
        assertEquals(view.getExtraInfo().get("request_id"), ad.applyFunction(8147, new SparseArray(), String.class));
        SparseArray<Object> loss = new SparseArray<>();
        // The reason here is the Integer 10001 rather than a string, and it is recorded the same
        // way.
        loss.put(8006, Collections.singletonMap("bidding_lose_reason", 10001));
        ad.applyFunction(8144, loss, Void.class);
        ad.setCpm(30);
        ad.applyFunction(8142, new SparseArray(), Void.class);
        // Waits on a job submitted after the notices before reading what the view recorded.
        ThreadUtil.submit(() -> "").get();
        assertEquals(10001, view.lossReason);
        assertEquals(30, view.winPrice);

        ad.applyFunction(8109, new SparseArray(), Void.class);
        assertFalse(AdViewRegistry.viewMap.containsKey(view));
        idle();
        assertTrue(view.destroyed);
    }

    @Test
    public void lossWithoutAReadableReasonSendsNoNotice() {
        NativeExpressADView view = new NativeExpressADView(activity);
        GdtNativeAd ad = new GdtNativeAd(new GdtBannerLoader("pos", null, false), null);
        ad.adView = view;
        SparseArray<Object> loss = new SparseArray<>();
        // "price" does not parse as a number, so no notice goes out and the view's lossReason
        // stays at -1.
        loss.put(8006, Collections.singletonMap("bidding_lose_reason", "price"));
        ad.applyFunction(8144, loss, Void.class);
        assertEquals(-1, view.lossReason);
    }

    @Test
    public void nativeUnifiedLoadReachesTheListener() {
        GdtBannerLoader loader = new GdtBannerLoader("native-pos", null, false);
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adSubType = 4;
        slot.originType = 2;
        SlotAdLoader slotLoader = slotLoader(loader);
        slotLoader.slotSet = slot;
        // Origin type 2 puts NativeUnifiedADData items in the first message's list.
        slotLoader.loadAd(activity, slot);
        idle();

        assertEquals(60000, messages.get(0).get(-99999987));
        assertTrue(((List<?>) messages.get(0).get(50005)).get(0) instanceof NativeUnifiedADData);
    }

    @Test
    public void loadErrorsReachTheMediationLoaderWithTheirCodes() {
        GdtBannerLoader loader = new GdtBannerLoader("pos", null, false);
        MediationAdSlotValueSet slot = new MediationAdSlotValueSet();
        slot.adSubType = 4;
        slot.originType = 3;
        // Origin type 3 fails at once, before any idle, with code 80001 and the mismatch message.
        slotLoader(loader).loadAd(activity, slot);
        assertEquals(80001, loader.failCode);
        assertEquals("originType is mismatch", loader.failMessage);

        // With a load error configured on GDTAdSdk, the banner load passes the SDK's code 5004 to
        // the loader and sends no message.
        GDTAdSdk.setStandInLoadError(new AdError(5004, "no ad"));
        slot.adSubType = 1;
        slotLoader(loader).loadAd(activity, slot);
        idle();
        assertEquals(5004, loader.failCode);
        assertTrue(messages.isEmpty());
    }

    @Test
    public void interstitialSplashAndBiddingHoldersAnswerStatusAndNotices() throws Exception {
        InterstitialAdWrapper interstitial = new InterstitialAdWrapper();
        interstitial.interstitialAd = new UnifiedInterstitialAD();
        // InterstitialStateCall kind 0 answers 2 while the ad is valid and 4 after
        // InterstitialTask kind 0 has destroyed it. InterstitialTask kind 1 leaves winPrice at 0.
        assertEquals(2, new InterstitialStateCall(interstitial, 0).call());
        assertEquals(interstitial.interstitialAd.getExtraInfo().get("request_id"), new InterstitialStateCall(interstitial, 1).call());
        new InterstitialTask(interstitial, 1).run();
        assertEquals(0, interstitial.interstitialAd.winPrice);
        UnifiedInterstitialAD destroyed = interstitial.interstitialAd;
        new InterstitialTask(interstitial, 0).run();
        assertFalse(destroyed.isValid());
        assertEquals(4, new InterstitialStateCall(interstitial, 0).call());

        SplashAdHolder splash = new SplashAdHolder();
        splash.splashAd = new SplashAD();
        splash.adLoader = new GdtBannerLoader("splash", null, false);
        // SplashStatusCallable answers 2 until the loader's notifyAdFailed runs, and 4 after it.
        // SplashWinTask kind 1 finishes the zoom-out, and LossNotifyTask(3, 10) records loss
        // reason 3.
        assertEquals(2, new SplashStatusCallable(splash, 0).call());
        new SplashWinTask(splash, 1).run();
        assertTrue(splash.splashAd.zoomOutFinished);
        new LossNotifyTask(splash, 3, 10).run();
        assertEquals(3, splash.splashAd.lossReason);
        splash.adLoader.notifyAdFailed(1, "timeout");
        assertEquals(4, new SplashStatusCallable(splash, 0).call());

        BiddingAdHolder bidding = new BiddingAdHolder();
        // AdValidityCallable kind 1 answers 4 while the holder has no ad and 2 once one is set.
        // Kind 0 returns the ad's very request_id object.
        assertEquals(4, new AdValidityCallable(bidding, 1).call());
        bidding.ad = new NativeUnifiedADData();
        assertEquals(2, new AdValidityCallable(bidding, 1).call());
        assertSame(bidding.ad.getExtraInfo().get("request_id"), new AdValidityCallable(bidding, 0).call());
    }
}
