/*
 * Runnable that delivers a bidding loss notification, carrying lossReason, to the ad object held
 * inside a target adapter. Each case passes 0 as the first argument and null as the last, so only
 * the reason varies. GdtNativeExpressAd builds it with type 0 and hands it to ThreadUtil.execute
 * when async.
 */
package ads.mediation.bridge;

import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBaseFunction;

public final class LossNotifyTask implements Runnable {

    public final int type;
    /**
     * Held as the common base type; each case downcasts it.
     */
    public final AdnAdapterBaseFunction target;
    /**
     * Already parsed by the caller; GdtNativeExpressAd never creates the task for -1.
     */
    public final int lossReason;

    /**
     * The argument order (target, reason, type) differs from the field order; GdtNativeExpressAd
     * passes (this, reason, 0).
     */
    public LossNotifyTask(AdnAdapterBaseFunction target, int lossReason, int type) {
        this.type = type;
        this.target = target;
        this.lossReason = lossReason;
    }

    // The type selects which adapter class the target is, and so which ad receives the loss notification.
    @Override
    public final void run() {
        switch (this.type) {
            // Every case reads the ad field with no null check, so that field must already be set
            // when run executes.
            case 0:
                ((GdtNativeExpressAd) this.target).expressView.sendLossNotification(0, this.lossReason, null);
                return;
            case 1:
                ((BiddingAdHolder) this.target).ad.sendLossNotification(0, this.lossReason, null);
                return;
            case 2:
                ((FeedAdLoader) this.target).loadAdView.sendLossNotification(0, this.lossReason, null);
                return;
            case 3:
                ((NativeEmbeddedAdLoader) this.target).gdtNativeUnifiedADData.sendLossNotification(0, this.lossReason, null);
                return;
            case 4:
                ((BannerAdWrapper) this.target).bannerView.sendLossNotification(0, this.lossReason, null);
                return;
            case 5:
                ((NativeBannerAdLoader) this.target).adView.sendLossNotification(0, this.lossReason, null);
                return;
            case 6:
                ((GdtNativeAd) this.target).adView.sendLossNotification(0, this.lossReason, null);
                return;
            case 7:
                ((RewardAdHolder) this.target).ad.sendLossNotification(0, this.lossReason, null);
                return;
            case 8:
                ((SplashAdLoader) this.target).splashAd.sendLossNotification(0, this.lossReason, null);
                return;
            case 9:
                ((FullScreenVideoAdLoader) this.target).loadFullAdView.sendLossNotification(0, this.lossReason, null);
                return;
            // Any type outside 0 to 9, negative ones included, is treated as a
            // SplashAdHolder. A type that does not match the target's class throws
            // ClassCastException.
            default:
                ((SplashAdHolder) this.target).splashAd.sendLossNotification(0, this.lossReason, null);
                return;
        }
    }
}
