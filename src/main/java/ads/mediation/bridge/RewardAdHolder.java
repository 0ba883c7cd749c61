package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.comm.pi.LADI;

/** The adapter's reward video ad, as LossNotifyTask reaches it. */
public final class RewardAdHolder implements AdnAdapterBaseFunction {
    /**
     * Null until assigned; LossNotifyTask reaches the ad through this field.
     */
    public LADI ad;
}
