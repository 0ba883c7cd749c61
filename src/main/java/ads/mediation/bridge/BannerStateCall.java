/*
 * Callable run against a BannerAdWrapper: kind 0 reports the banner's state, returning 2 when its
 * UnifiedBannerView exists and isValid() holds and 4 otherwise. Any other kind returns the owner's
 * request id.
 */
package ads.mediation.bridge;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.concurrent.Callable;

public final class BannerStateCall implements Callable {
    public final int kind;
    public final BannerAdWrapper owner;
    public BannerStateCall(BannerAdWrapper owner, int tag) {
        this.kind = tag;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                UnifiedBannerView banner = this.owner.bannerView;
                if (banner != null && banner.isValid()) {
                    return 2;
                } else {
                    return 4;
                }
            default:
                return this.owner.getRequestId();
        }
    }
}
