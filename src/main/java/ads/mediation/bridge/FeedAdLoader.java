package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.ads.nativ.NativeExpressADView;

/** The adapter's feed ad, as LossNotifyTask reaches it. */
public final class FeedAdLoader implements AdnAdapterBaseFunction {
    /**
     * Null until assigned; LossNotifyTask reaches the ad through this field.
     */
    public NativeExpressADView loadAdView;
}
