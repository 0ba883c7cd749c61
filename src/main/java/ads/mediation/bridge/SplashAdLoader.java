package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.ads.splash.SplashAD;

/** The adapter's splash ad, as LossNotifyTask reaches it. */
public final class SplashAdLoader implements AdnAdapterBaseFunction {
    /**
     * Null until assigned; LossNotifyTask reaches the ad through this field.
     */
    public SplashAD splashAd;
}
