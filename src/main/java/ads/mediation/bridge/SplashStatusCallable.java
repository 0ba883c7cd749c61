/*
 * Answers queries about a SplashAdHolder when called, selected by type: 0 yields a validity code,
 * 1 fetches the zoom-out bitmap, and any other type yields the request id.
 */
package ads.mediation.bridge;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class SplashStatusCallable implements Callable {

    public final int type;
    public final SplashAdHolder holder;

    public SplashStatusCallable(SplashAdHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                // 2 when the ad is still usable, 4 otherwise
                SplashAdHolder splashHolder = this.holder;
                LiteAbstractAD ad = splashHolder.splashAd;
                // Validity also requires that the ad loader has not already reported a failure.
                if (ad != null && ad.isValid() && !splashHolder.adLoader.hasNotifyFail()) {
                    return 2;
                }
                return 4;
            case 1:
                SplashAD splashAD = this.holder.splashAd;
                if (splashAD != null) {
                    // The bitmap is fetched but not kept, so type 1 always returns null.
                    splashAD.getZoomOutBitmap();
                }
                return null;
            default:
                return this.holder.getRequestId();
        }
    }
}
