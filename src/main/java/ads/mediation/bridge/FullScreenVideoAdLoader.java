package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** The adapter's full-screen video ad, as LossNotifyTask reaches it. */
public final class FullScreenVideoAdLoader implements AdnAdapterBaseFunction {
    /**
     * Null until assigned; LossNotifyTask reaches the ad through this field.
     */
    public UnifiedInterstitialAD loadFullAdView;
}
