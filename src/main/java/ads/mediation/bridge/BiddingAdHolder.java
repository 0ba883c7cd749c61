package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.comm.pi.LADI;

/** A bidding GDT ad of the adapter; its request id comes from the ad's extra info. */
public final class BiddingAdHolder implements AdnAdapterBaseFunction {
    public LADI ad;

    /**
     * Null while ad is unset or carries no request_id.
     */
    public String getRequestId() {
        return RequestIds.of(ad);
    }
}
