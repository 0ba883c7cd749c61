/*
 * Keeps one SlotAdLoader banner request with its slot settings and the untyped callback for its
 * events; bannerView is set after construction.
 */
package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

/** One banner of a SlotAdLoader: its view, and the mediation function its events go to. */
public final class BannerAdWrapper implements AdnAdapterBaseFunction {
    public final SlotAdLoader loader;
    public final MediationAdSlotValueSet slotSet;
    public final Function callback;
    public UnifiedBannerView bannerView;

    public BannerAdWrapper(SlotAdLoader loader, MediationAdSlotValueSet slotSet, Function callback) {
        this.loader = loader;
        this.slotSet = slotSet;
        this.callback = callback;
    }

    /**
     * Gives null instead of throwing when bannerView is unset or has no "request_id", because
     * RequestIds.of swallows any throwable.
     */
    public String getRequestId() {
        return RequestIds.of(bannerView);
    }
}
