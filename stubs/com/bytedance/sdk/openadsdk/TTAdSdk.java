// Stand-in for the Pangle/CSJ ad SDK entry point (an ad service, not rebuilt). A load answers on the
// main looper: it fails when the stand-in is set to fail, else it hands back an ad whose show calls
// the listener's show callback, then after the set ad duration (0 unless set) its end callbacks in
// order. Each ad reports the eCPM the stand-in is set to ("0" unless set).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Collections;

import app.ads2.ShowEcpmInfo;

public final class TTAdSdk {
    private static String ecpm = "0";
    private static boolean loadFails = false;
    private static long adDurationMs = 0;
    private static StandInAd lastFeedAd;
    private static final Handler main = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return StandInAdNative::new;
    }

    /** Stand-in setting: the eCPM every ad reports from now on. */
    public static void setStandInEcpm(String value) {
        ecpm = value;
    }

    /** Stand-in setting: every load fails from now on. */
    public static void setStandInLoadFails(boolean fails) {
        loadFails = fails;
    }

    /** Stand-in setting: the time between an ad's show and its end callbacks. */
    public static void setStandInAdDuration(long millis) {
        adDurationMs = millis;
    }

    /** Stand-in action: the user picks a reason in the last feed ad's dislike dialog. */
    public static void chooseDislike() {
        lastFeedAd.showDislikeDialog();
    }

    public static void resetStandIn() {
        ecpm = "0";
        loadFails = false;
        adDurationMs = 0;
        lastFeedAd = null;
    }

    private static final class StandInAdNative implements TTAdNative {
        private final Context context;

        StandInAdNative(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            // The timeout is ignored and nothing is fetched. The real SDK requests the ad over the
            // network and stops waiting after timeout milliseconds.
            main.post(() -> {
                if (loadFails) {
                    listener.onSplashLoadFail(new CSJAdError(-1, "stand-in load failed"));
                    return;
                }
                StandInAd ad = new StandInAd(adSlot, context);
                listener.onSplashLoadSuccess(ad);
                listener.onSplashRenderSuccess(ad);
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            main.post(() -> {
                if (loadFails) {
                    listener.onError(-1, "stand-in load failed");
                    return;
                }
                StandInAd ad = new StandInAd(adSlot, context);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main.post(() -> {
                if (loadFails) {
                    listener.onError(-1, "stand-in load failed");
                    return;
                }
                StandInAd ad = new StandInAd(adSlot, context);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            main.post(() -> {
                if (loadFails) {
                    listener.onError(-1, "stand-in load failed");
                    return;
                }
                lastFeedAd = new StandInAd(adSlot, context);
                listener.onFeedAdLoad(Collections.singletonList(lastFeedAd));
            });
        }
    }

    private static final class StandInAd extends ShowEcpmInfo implements CSJSplashAd, TTFullScreenVideoAd,
            TTRewardVideoAd, TTFeedAd, TTAdDislike, MediationNativeManager {
        private final AdSlot slot;
        private final Context context;
        private final String adEcpm = ecpm;
        private CSJSplashAd.SplashAdListener splashListener;
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;
        private MediationExpressRenderListener renderListener;
        private DislikeInteractionCallback dislikeCallback;
        private View adView;

        StandInAd(AdSlot slot, Context context) {
            this.slot = slot;
            this.context = context;
        }

        @Override
        public void setSplashAdListener(CSJSplashAd.SplashAdListener listener) {
            splashListener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            // Only a blank View is added here. The real SDK draws the splash creative into the
            // container.
            container.addView(new View(container.getContext()));
            main.post(() -> splashListener.onSplashAdShow(this));
            main.postDelayed(() -> splashListener.onSplashAdClose(this, 2), adDurationMs);
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullScreenListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            // The activity argument is ignored and no player opens. The real SDK uses that
            // activity to start its full-screen video page.
            main.post(() -> fullScreenListener.onAdShow());
            main.postDelayed(() -> {
                fullScreenListener.onVideoComplete();
                fullScreenListener.onAdClose();
            }, adDurationMs);
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            main.post(() -> rewardListener.onAdShow());
            main.postDelayed(() -> {
                Bundle extra = new Bundle();
                extra.putString("reward_name", "stand-in reward");
                extra.putInt("reward_amount", 1);
                extra.putFloat("reward_propose", 1f);
                rewardListener.onRewardArrived(true, 0, extra);
                rewardListener.onVideoComplete();
                rewardListener.onAdClose();
            }, adDurationMs);
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return this;
        }

        @Override
        public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
            dislikeCallback = callback;
        }

        @Override
        public void showDislikeDialog() {
            // No dialog appears and the first reason is picked at once. The real SDK shows a
            // dialog and waits for the user to choose.
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        }

        @Override
        public void setExpressRenderListener(MediationExpressRenderListener listener) {
            renderListener = listener;
        }

        @Override
        public void render() {
            main.post(() -> {
                adView = new View(context);
                // a plain grey block at the express width, in the slot's image proportions, stands for the ad
                float density = context.getResources().getDisplayMetrics().density;
                int height = slot.imageWidth > 0 ? Math.round(slot.expressWidth * density * slot.imageHeight / slot.imageWidth) : slot.imageHeight;
                adView.setBackgroundColor(0xFFDDDDDD);
                adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                renderListener.onRenderSuccess(adView, slot.expressWidth, slot.expressHeight, true);
                renderListener.onAdShow();
            });
        }

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return this;
        }

        @Override
        public boolean isExpress() {
            return true;
        }

        @Override
        public ShowEcpmInfo getShowEcpm() {
            return this;
        }

        @Override
        public String getSlotId() {
            return slot.codeId;
        }

        @Override
        public String getEcpm() {
            return adEcpm;
        }

        @Override
        public String getSdkName() {
            return "pangle";
        }
    }
}
