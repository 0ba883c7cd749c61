package ads.mediation.bridge;

import android.view.ViewGroup;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;
import com.qq.e.ads.splash.SplashAD;

/** A GDT splash of the adapter, with the mediation loader that may have reported it failed. */
public final class SplashAdHolder implements AdnAdapterBaseFunction {
    public SplashAD splashAd;
    /**
     * Null unless a mediation loader was attached.
     */
    public MediationAdLoaderBaseFunction adLoader;

    public String getRequestId() {
        return RequestIds.of(splashAd);
    }

    public void showAd(ViewGroup container) {
        // splashAd must be set before showing.
        splashAd.showAd(container);
    }

    public double getCpm() {
        // 0 when no splash has been created.
        return splashAd == null ? 0 : splashAd.getECPM();
    }
}
