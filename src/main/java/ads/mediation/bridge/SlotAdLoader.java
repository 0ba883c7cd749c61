/*
 * Loads a banner-slot ad for a GdtBannerLoader as a native express ad, a native unified ad, or a
 * unified banner view. Sub-type 4 selects a native ad, with origin type 1 or 2 picking which one.
 * Any other sub-type builds a BannerAdWrapper and a banner view. slotSet must be assigned before
 * loadAd, because the native paths read sizes, durations and options from it rather than from the
 * argument. The listener fields are created once per loader and shared by every load.
 */
package ads.mediation.bridge;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.gdt.GdtBannerLoader;
import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeUnifiedAD;

import org.greenrobot.eventbus.h_2;

import java.util.Map;
import java.util.function.Function;

public final class SlotAdLoader {

    public final GdtBannerLoader loader;

    public MediationAdSlotValueSet slotSet;

    public SlotAdLoader(GdtBannerLoader gdtBannerLoader) {
        this.loader = gdtBannerLoader;
    }

    public boolean loaded;

    public final h_2 unifiedListener = new h_2(13, this);

    public final NativeExpressListener nativeExpressListener = new NativeExpressListener(this);

    public Function listener;

    public FrameLayout.LayoutParams logoParams;

    /**
     * Width and height start at -1 and -2, and the slot's express width replaces the width only
     * when it is positive. Example: width 320, height 50 and no auto-height flag give 320x50;
     * width 320 with height 0, or with banner_native_exp_auto_height true, gives 320x-2. Fractions
     * are truncated, so 320.7 becomes 320.
     */
    public static ADSize buildAdSize(MediationAdSlotValueSet mediationAdSlotValueSet) {
        ADSize adSize = new ADSize(-1, -2);
        float expressWidth = mediationAdSlotValueSet.getExpressWidth();
        float expressHeight = mediationAdSlotValueSet.getExpressHeight();
        if (expressWidth > 0.0f) {
            Map<String, Object> params = mediationAdSlotValueSet.getParams();
            boolean autoHeight = false;
            if (params != null) {
                Object obj = params.get("banner_native_exp_auto_height");
                try {
                    // A flag of any type other than Boolean is ignored and leaves auto-height off.
                    if (obj instanceof Boolean) {
                        autoHeight = ((Boolean) obj).booleanValue();
                    }
                } catch (Throwable unused) {
                }
            }
            adSize = (autoHeight || expressHeight == 0.0f) ? new ADSize((int) expressWidth, -2) : new ADSize((int) expressWidth, (int) expressHeight);
        }
        return adSize;
    }

    public final void loadAd(Context context, MediationAdSlotValueSet adSlotValueSet) {
        if (adSlotValueSet.getAdSubType() == 4) {
            int originType = adSlotValueSet.getOriginType();
            if (originType == 1) {
                // Under server bidding, the loader's ad markup is passed as an extra constructor
                // argument.
                NativeExpressAD expressAD = this.loader.isServerBidding() ? new NativeExpressAD(context.getApplicationContext(), buildAdSize(this.slotSet), this.loader.getAdnId(), this.nativeExpressListener, this.loader.getAdm()) : new NativeExpressAD(context.getApplicationContext(), buildAdSize(this.slotSet), this.loader.getAdnId(), this.nativeExpressListener);
                int gdtMaxVideoDuration = this.slotSet.getGdtMaxVideoDuration();
                int gdtMinVideoDuration = this.slotSet.getGdtMinVideoDuration();
                // Durations of zero or below are not applied, so those limits stay unset.
                if (gdtMinVideoDuration > 0) {
                    expressAD.setMinVideoDuration(gdtMinVideoDuration);
                }
                if (gdtMaxVideoDuration > 0) {
                    expressAD.setMaxVideoDuration(gdtMaxVideoDuration);
                }
                // Uses the slot's option only if it is a VideoOption; otherwise a default-built
                // one is used.
                expressAD.setVideoOption(this.slotSet.getGdtVideoOption() instanceof VideoOption ? (VideoOption) this.slotSet.getGdtVideoOption() : new VideoOption.Builder().build());
                expressAD.loadAD(1);
            } else if (originType == 2) {
                NativeUnifiedAD nativeUnifiedAD = this.loader.isServerBidding() ? new NativeUnifiedAD(context.getApplicationContext(), this.loader.getAdnId(), this.unifiedListener, this.loader.getAdm()) : new NativeUnifiedAD(context.getApplicationContext(), this.loader.getAdnId(), this.unifiedListener);
                int gdtMaxVideoDuration2 = this.slotSet.getGdtMaxVideoDuration();
                int gdtMinVideoDuration2 = this.slotSet.getGdtMinVideoDuration();
                if (gdtMinVideoDuration2 > 0) {
                    nativeUnifiedAD.setMinVideoDuration(gdtMinVideoDuration2);
                }
                if (gdtMaxVideoDuration2 > 0) {
                    nativeUnifiedAD.setMaxVideoDuration(gdtMaxVideoDuration2);
                }
                Object gdtNativeLogoParams = this.slotSet.getGdtNativeLogoParams();
                // Logo params are stored only when they are FrameLayout.LayoutParams; otherwise
                // the previous value stays.
                if (gdtNativeLogoParams instanceof FrameLayout.LayoutParams) {
                    this.logoParams = (FrameLayout.LayoutParams) gdtNativeLogoParams;
                }
                nativeUnifiedAD.loadData(1);
            } else {
                // Any other origin type reports failure with code 80001 instead of loading.
                this.loader.notifyAdFailed(80001, "originType is mismatch");
            }
        } else {
            BannerAdWrapper bannerAdWrapper = new BannerAdWrapper(this, adSlotValueSet, this.listener);
            // A banner view needs an Activity; with any other context no view is created and no
            // load starts.
            if (context instanceof Activity) {
                bannerAdWrapper.bannerView = new UnifiedBannerView((Activity) context, this.loader.getAdnId(), new h_2(14, bannerAdWrapper));
                bannerAdWrapper.bannerView.setRefresh(0);
                bannerAdWrapper.bannerView.loadAD();
            }
        }
    }
}
