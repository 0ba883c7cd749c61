package ads.mediation.bridge;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Native express load answers of a SlotAdLoader: each view becomes a GdtNativeExpressAd kept in
 * the cache, and the list goes to the loader's listener as event 60000 under 50005. A failure goes
 * to the mediation loader.
 */
public final class NativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    public final SlotAdLoader owner;
    public final ExpressViewCache cache;

    public NativeExpressListener(SlotAdLoader owner) {
        this.owner = owner;
        // One cache per listener, so every view this listener loads shares it.
        this.cache = new ExpressViewCache(owner);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        List<GdtNativeExpressAd> ads = new ArrayList<>();
        for (NativeExpressADView view : views) {
            GdtNativeExpressAd ad = new GdtNativeExpressAd(owner.loader, owner.listener);
            ad.expressView = view;
            ad.viewCache = cache;
            // Stored before the event is sent, so a handler of 60000 can already look the ad up by
            // its view.
            cache.expressViews.put(view, ad);
            ads.add(ad);
        }
        // With no listener the ads are still cached but nobody is told; an empty load still sends
        // an empty list.
        if (owner.listener != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60000);
            values.put(-99999985, null);
            values.put(50005, ads);
            owner.listener.apply(values);
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // owner.loader must be set before a load can fail.
        owner.loader.notifyAdFailed(adError.getErrorCode(), adError.getErrorMsg());
    }
}
