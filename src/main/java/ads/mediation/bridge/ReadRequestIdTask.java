package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;

import java.util.concurrent.Callable;

/** Reads the request id on a worker: kind 0 of a GdtNativeExpressAd, any other kind of a GdtNativeAd. */
public final class ReadRequestIdTask implements Callable<String> {
    public final int kind;
    public final AdnAdapterBaseFunction target;

    public ReadRequestIdTask(int kind, AdnAdapterBaseFunction target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String call() {
        // kind must match the target's class or the cast throws ClassCastException; use kind 0
        // only for a GdtNativeExpressAd.
        switch (this.kind) {
            case 0:
                return ((GdtNativeExpressAd) this.target).getRequestId();
            default:
                return ((GdtNativeAd) this.target).getRequestId();
        }
    }
}
