// Stand-in for the GDT (Tencent) ad SDK's interstitial ad (an ad service, not rebuilt).
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    public void destroy() {
        valid = false;
    }
}
