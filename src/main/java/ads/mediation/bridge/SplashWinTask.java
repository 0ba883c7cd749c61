/*
 * Runs one of two splash actions on a SplashAdHolder: type 0 sends a win notification, and any
 * other type finishes the zoom-out animation.
 */
package ads.mediation.bridge;

import com.qq.e.ads.splash.SplashAD;

public final class SplashWinTask implements Runnable {

    public final int type;
    public final SplashAdHolder holder;

    public SplashWinTask(SplashAdHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SplashAdHolder splashHolder = this.holder;
                // The cpm is truncated to int, so 8.6 is sent as 8; splashAd must be set.
                splashHolder.splashAd.sendWinNotification((int) splashHolder.getCpm());
                return;
            default:
                SplashAD splashAD = this.holder.splashAd;
                if (splashAD != null) {
                    splashAD.zoomOutAnimationFinish();
                    return;
                }
        }
    }
}
