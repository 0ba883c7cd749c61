/*
 * Runnable bound to an InterstitialAdWrapper. Kind 0 destroys the interstitial and clears the
 * field, so later checks find no ad. Any other kind sends a win notification with the owner's cpm
 * cast to int.
 */
package ads.mediation.bridge;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public final class InterstitialTask implements Runnable {
    public final InterstitialAdWrapper owner;
    public final int kind;

    public InterstitialTask(InterstitialAdWrapper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                UnifiedInterstitialAD ad = this.owner.interstitialAd;
                if (ad != null) {
                    ad.destroy();
                    this.owner.interstitialAd = null;
                }
                break;
            default:
                // Unlike kind 0 this has no null check, so it expects the interstitial to still be
                // set when it runs.
                this.owner.interstitialAd.sendWinNotification((int) this.owner.getCpm());
                break;
        }
    }
}
