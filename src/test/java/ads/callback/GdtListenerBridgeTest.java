/*
 * Drives the GDT listener bridges by calling their listener methods directly and checks the
 * SparseArray messages they pass on. Each test gives a holder the collect function as its
 * callback, so every message lands in messages in the order it was sent. codes() then reads the
 * event code from each message, and the assertions compare that sequence and the payloads stored
 * under other keys.
 */
package ads.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.GdtBannerLoader;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** The GDT SDK's part: it fires its listener events, the bridges turn them into SparseArray messages. */
@RunWith(RobolectricTestRunner.class)
public class GdtListenerBridgeTest {
    private final List<SparseArray<Object>> messages = new ArrayList<>();
    /**
     * Appends each message to messages and returns the boolean from add as the callback's result.
     */
    private final Function<SparseArray<Object>, Object> collect = values -> messages.add(values);

    private List<Object> codes() {
        List<Object> codes = new ArrayList<>();
        for (SparseArray<Object> m : messages) {
            // Key -99999987 holds a message's event code; SparseArray.get gives null for a message
            // without it.
            codes.add(m.get(-99999987));
        }
        return codes;
    }

    @Test
    public void nativeEventsBecomeMessagesOfTheirCodes() {
        AdCallbackHolder holder = new AdCallbackHolder();
        holder.eventCallback = collect;
        NativeAdEventForwarder forwarder = new NativeAdEventForwarder(holder);
        forwarder.onADExposed();
        forwarder.onVideoStart();
        forwarder.onVideoPause();
        forwarder.onVideoResume();
        forwarder.onVideoCompleted();
        forwarder.onVideoError(new AdError(7, "decode"));
        forwarder.onADClicked();
        forwarder.onVideoClicked();
        forwarder.onVideoReady();

        // Nine calls give eight codes. The error message is the sixth, so each of the first six
        // calls sends one, and only two of the last three send anything, both with code 60004.
        assertEquals(Arrays.asList(60009, 60018, 60019, 60020, 60005, 60010, 60004, 60004), codes());
        assertEquals(Void.class, messages.get(0).get(-99999985));
        // The error message holds an AdErrorInfo under key 50006 that carries the AdError's code 7
        // and its text.
        AdErrorInfo error = (AdErrorInfo) messages.get(5).get(50006);
        assertEquals(7, error.code);
        assertEquals("decode", error.message);
    }

    @Test
    public void nativeAdEventsStopOnceTheAdIsReleased() {
        NativeAdHolder holder = new NativeAdHolder();
        holder.callback = new NativeAdCallback(holder);
        holder.eventListener = collect;
        NativeAdListenerBridge bridge = new NativeAdListenerBridge(holder);
        bridge.onADExposed();
        bridge.onVideoError(new AdError(3, "net"));
        bridge.onADClicked();
        // Once released is set, the bridge sends nothing more, so the onVideoStart below adds no
        // code and only the three earlier events remain.
        holder.released = true;
        bridge.onVideoStart();

        assertEquals(Arrays.asList(60009, 60010, 60004), codes());
    }

    @Test
    public void bannerAndNativeLoadsAndTheirFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdHolder holder = new BannerAdHolder();
        holder.loadCallback = collect;
        holder.bannerView = new UnifiedBannerView(activity, "pos", null);
        holder.loader = new GdtBannerLoader("pos", null, false);
        UnifiedAdListener listener = new UnifiedAdListener(holder, 0);

        // Exposure before onADReceive sends nothing, because there is no result yet to carry it.
        listener.onADExposure();
        assertTrue(messages.isEmpty());
        listener.onADReceive();
        // onADReceive sends code 60008 with an AdResult under key 50005 that wraps the holder's
        // own banner view. Later ad events go out through that result's eventCallback, so the test
        // points it at collect.
        AdResult result = (AdResult) messages.get(0).get(50005);
        assertSame(holder.bannerView, result.bannerView);
        result.eventCallback = collect;
        listener.onADExposure();
        listener.onADClicked();
        listener.onADClosed();
        listener.onADLeftApplication();
        NativeUnifiedADData data = new NativeUnifiedADData();
        listener.onADLoaded(Collections.singletonList(data));
        // The single loaded item becomes the sixth message, a NativeAdHolder around it. The empty
        // list adds no message, which leaves six codes.
        listener.onADLoaded(Collections.emptyList());

        assertEquals(Arrays.asList(60008, 60009, 60004, 60006, 60012, 60000), codes());
        assertSame(data, ((NativeAdHolder) messages.get(5).get(50005)).adData);
        // A failed load does not reach collect. It goes to the holder's loader, whose failCode
        // becomes the AdError's code.
        listener.onNoAD(new AdError(4001, "bad slot"));
        assertEquals(4001, holder.loader.failCode);
    }
}
