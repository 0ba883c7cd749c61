/*
 * Answers one of two queries about a BiddingAdHolder when called: type 0 returns the holder's
 * request id, and any other type returns a validity code.
 */
package ads.mediation.bridge;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class AdValidityCallable implements Callable {

    public final int type;
    public final BiddingAdHolder holder;

    public AdValidityCallable(BiddingAdHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        // Every type other than 0, negatives included, takes the validity branch.
        switch (this.type) {
            case 0:
                return this.holder.getRequestId();
            default:
                // 2 when the ad is still usable, 4 otherwise
                LADI ladi = this.holder.ad;
                return ladi != null && ladi.isValid() ? 2 : 4;
        }
    }
}
