package ads.mediation.bridge;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.HashMap;

/**
 * The native express ads one slot loader has handed out, by view; loadAd asks that loader for
 * more.
 */
public final class ExpressViewCache {
    public final SlotAdLoader slotLoader;
    /**
     * Filled by NativeExpressListener as views load, so an ad can be found from its view.
     */
    public HashMap<NativeExpressADView, GdtNativeExpressAd> expressViews = new HashMap<>();

    public ExpressViewCache(SlotAdLoader slotLoader) {
        this.slotLoader = slotLoader;
    }

    /**
     * Only forwards to the slot loader; nothing is added to this cache here.
     */
    public void loadAd(Context context, MediationAdSlotValueSet slotSet) {
        slotLoader.loadAd(context, slotSet);
    }
}
