/*
 * Callable run against an InterstitialAdWrapper: kind 0 reports the interstitial's state,
 * returning 2 when the ad exists and isValid() holds and 4 otherwise. Any other kind returns the
 * owner's request id.
 */
package ads.mediation.bridge;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class InterstitialStateCall implements Callable {
    public final int kind;
    public final InterstitialAdWrapper owner;

    public InterstitialStateCall(InterstitialAdWrapper owner, int tag) {
        this.kind = tag;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                LiteAbstractAD ad = this.owner.interstitialAd;
                if (ad != null && ad.isValid()) {
                    return 2;
                } else {
                    return 4;
                }
            default:
                return this.owner.getRequestId();
        }
    }
}
