package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/** The adapter's self-rendered native ad, as LossNotifyTask reaches it. */
public final class NativeEmbeddedAdLoader implements AdnAdapterBaseFunction {
    /**
     * Null until assigned; LossNotifyTask reaches the ad through this field.
     */
    public NativeUnifiedADData gdtNativeUnifiedADData;
}
