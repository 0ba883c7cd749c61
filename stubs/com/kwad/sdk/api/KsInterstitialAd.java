// Stand-in for the Kuaishou ad SDK's interstitial ad (an ad service, not rebuilt): a show keeps
// the activity it was shown on and the play settings it was given.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    public Activity shownOn;
    public KsVideoPlayConfig shownConfig;

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        this.shownOn = activity;
        this.shownConfig = config;
    }
}
