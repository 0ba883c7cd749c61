/*
 * Handles a reward video load. On success it builds a fresh reward flag and interaction listener
 * for that ad, then shows the ad on the held activity right away. Errors are only logged, and
 * cache events are ignored.
 */
package app.ads;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import app.ads.AdManager.RewardAdCallback;
import com.cysania.android.ktslwnykq.util.LogX;

/**
 * 激励视频广告加载监听器。负责加载成功后设置交互监听器并展示广告。
 */
public final class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    public final FragmentActivity activity;
    public final RewardAdCallback callback;

    public RewardVideoListener(FragmentActivity activity, RewardAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        LogX.e("AdManager", "激励视频+onError: " + code + " " + message);
    }

    @Override
    public void onRewardVideoCached() {
        // 视频缓存成功，此处无需处理
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        // 视频缓存成功，此处无需处理
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // A new array per ad keeps reward state from leaking between separate reward videos.
        boolean[] rewarded = new boolean[]{false};
        ad.setRewardAdInteractionListener(new RewardInteractionListener(ad, callback, rewarded));
        // The listener is set before showing so the show callback, which pauses the interstitial
        // loop, is not missed.
        ad.showRewardVideoAd(activity);
    }
}
