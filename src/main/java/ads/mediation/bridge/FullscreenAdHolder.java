package ads.mediation.bridge;

import com.kwad.sdk.api.KsInterstitialAd;

/** A Kuaishou interstitial of the adapter, and whether its video plays muted. */
public final class FullscreenAdHolder {
    public KsInterstitialAd interstitialAd;
    /**
     * Defaults to false; isMuted only reports this field.
     */
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
