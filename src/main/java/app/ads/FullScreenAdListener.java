/*
 * Receives the load result for the timed interstitial. A failed load may post the next run of the
 * shared schedule task. A cached ad is shown through AdManager unless a reward video is on screen.
 * State is read from AdManager's static fields, so it reflects whatever the task and the reward
 * listener last set.
 */
package app.ads;

import static app.ads.AdManager.rewardShowing;
import static app.ads.AdManager.scheduleHandler;
import static app.ads.AdManager.scheduleIntervalMs;
import static app.ads.AdManager.scheduleRunning;
import static app.ads.AdManager.scheduleTask;
import static app.ads.AdManager.showScheduledInterstitial;
import static app.ads.AdManager.stackedAds;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.cysania.android.ktslwnykq.util.LogX;

/**
 * 全屏视频广告加载监听器。负责加载成功后展示广告。
 */
public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {

    @Override
    public void onError(int code, String message) {
        LogX.e("AdManager", "定时插屏广告加载失败: " + code + " " + message);
        // 加载失败时，如果 stackedads 关闭且定时广告仍在运行，则安排下一次展示
        if (!stackedAds && scheduleRunning && scheduleHandler != null && scheduleTask != null) {
            LogX.e("AdManager", "stackedads=false，广告加载失败，安排下一次定时广告展示，间隔: " + scheduleIntervalMs + "ms");
            scheduleHandler.postDelayed(scheduleTask, scheduleIntervalMs);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        LogX.e("AdManager", "定时插屏广告加载成功");

        // 检查激励视频是否正在展示
        if (rewardShowing) {
            LogX.e("AdManager", "激励视频正在展示，跳过本次定时插屏广告展示");
            // Showing is deferred to the cached callback, so this only logs and returns.
            return;
        }
        // 缓存完成后再展示（onFullScreenVideoCached）
    }

    @Override
    public void onFullScreenVideoCached() {
        // 无需处理
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        LogX.e("AdManager", "定时插屏广告缓存成功");
        // 检查激励视频是否正在展示
        if (rewardShowing) {
            LogX.e("AdManager", "激励视频正在展示，跳过本次定时插屏广告展示");
            return;
        }

        // 直接展示
        showScheduledInterstitial(ad);
    }
}
