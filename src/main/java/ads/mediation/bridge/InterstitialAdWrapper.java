package ads.mediation.bridge;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A GDT interstitial of the adapter; its price is the ad's own eCPM. */
public final class InterstitialAdWrapper {
    public UnifiedInterstitialAD interstitialAd;

    public String getRequestId() {
        return RequestIds.of(interstitialAd);
    }

    public double getCpm() {
        return interstitialAd == null ? 0 : interstitialAd.getECPM();
    }
}
