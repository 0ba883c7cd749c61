package ads.mediation.bridge;

import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/** A GDT interstitial of the adapter; its price is the ad's own eCPM. */
public final class InterstitialAdWrapper {
    public UnifiedInterstitialAD interstitialAd;

    /** Loads a new interstitial in place of the old one. */
    public void loadAd(Context context) {
        // context is not used, and the previous ad is dropped, not destroyed.
        interstitialAd = new UnifiedInterstitialAD();
    }

    public String getRequestId() {
        return RequestIds.of(interstitialAd);
    }

    public double getCpm() {
        // 0 when no ad has been created yet.
        return interstitialAd == null ? 0 : interstitialAd.getECPM();
    }
}
