/*
 * Serves as the callback for both unified banner and unified native ad loads, sharing one
 * BannerAdHolder as state. Load results are packed into a SparseArray under fixed integer keys and
 * passed to the holder's loadCallback. Exposure, close, click and leave events read
 * holder.adResult and go to its eventCallback, so they are dropped unless an earlier load stored a
 * result with a callback. Failures from either ad type go to BannerAdHolder.notifyError.
 */
package ads.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.baidu.a_2;
import com.bytedance.sdk.openadsdk.d_2;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

public final class UnifiedAdListener implements UnifiedBannerADListener, NativeADUnifiedListener {
    public final BannerAdHolder holder;
    /**
     * Read only in onNoAD.
     */
    public final int adType;

    public UnifiedAdListener(BannerAdHolder holder, int adType) {
        this.adType = adType;
        this.holder = holder;
    }

    @Override
    public void onADReceive() {
        d_2.f("onADReceive");
        BannerAdHolder h = this.holder;
        // With no load callback, the receive is ignored and adResult is left unchanged.
        if (h.loadCallback != null) {
            UnifiedBannerView banner = h.bannerView;
            // If bannerView is null, whatever adResult already holds is sent, possibly null.
            if (banner != null) {
                AdResult r = new AdResult(0);
                r.bannerView = banner;
                h.adResult = r;
            }
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60008);
            values.put(-99999985, null);
            values.put(50005, h.adResult);
            h.loadCallback.apply(values);
        }
    }

    @Override
    public void onADExposure() {
        d_2.f("onADExposure ");
        AdResult d = this.holder.adResult;
        // Events that arrive before a result with an event callback is stored are discarded
        // silently.
        if (d != null && d.eventCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            // Each event handler differs only in its code: 60009 here, 60006 for close, 60004 for
            // click and 60012 for leaving the application.
            a_2.r(60009, values, -99999987, -99999985, Void.class);
            d.eventCallback.apply(values);
        }
    }

    @Override
    public void onADClosed() {
        d_2.f("onADClosed ");
        AdResult d = this.holder.adResult;
        if (d != null && d.eventCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            a_2.r(60006, values, -99999987, -99999985, Void.class);
            d.eventCallback.apply(values);
        }
    }

    @Override
    public void onADClicked() {
        AdResult d;
        d_2.f("onADClicked ");
        d = this.holder.adResult;
        if (d != null && d.eventCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            a_2.r(60004, values, -99999987, -99999985, Void.class);
            d.eventCallback.apply(values);
        }
    }

    @Override
    public void onADLeftApplication() {
        AdResult d;
        d_2.f("onADLeftApplication ");
        d = this.holder.adResult;
        if (d != null && d.eventCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            a_2.r(60012, values, -99999987, -99999985, Void.class);
            d.eventCallback.apply(values);
        }
    }

    @Override
    public void onADLoaded(List list) {
        d_2.f(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ").append((list == null) ? 0 : list.size()).toString());
        BannerAdHolder h = this.holder;
        // A null or empty list triggers neither the load callback nor notifyError, so the caller
        // hears nothing.
        if (h.loadCallback != null && list != null && list.size() > 0) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60000);
            values.put(-99999985, null);
            // Only the first ad is wrapped and reported; any further items are discarded.
            NativeUnifiedADData data = (NativeUnifiedADData) list.get(0);
            // Each load creates a new holder whose NativeAdCallback is bound to it; unlike
            // onADReceive, holder.adResult is not set.
            NativeAdHolder nativeHolder = new NativeAdHolder();
            nativeHolder.released = false;
            nativeHolder.callback = new NativeAdCallback(nativeHolder);
            nativeHolder.adData = data;
            values.put(50005, nativeHolder);
            h.loadCallback.apply(values);
        }
    }

    @Override
    public final void onNoAD(AdError adError) {
        // Both cases log and report in the same way, so adType does not change how errors are
        // handled.
        switch (adType) {
            case 0: {
                d_2.f("onNoAD adError = " + adError);
                BannerAdHolder.notifyError(holder, adError);
                return;
            }
            default: {
                d_2.f("onNoAD adError = " + adError);
                BannerAdHolder.notifyError(holder, adError);
                return;
            }
        }
    }
}
