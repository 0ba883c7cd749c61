/*
 * Runs as the repeating step of the timed interstitial loop, posted on AdManager's shared handler.
 * Each run either stops the loop, waits, returns, or starts a full-screen ad load whose listener
 * shows the ad. In stacked mode, the next run is posted here right after loading. Otherwise it is
 * posted on a failed load, or from elsewhere after the shown ad ends.
 */
package app.ads;

import static app.ads.AdManager.buildInterstitialAdSlot;
import static app.ads.AdManager.canShowInterstitial;
import static app.ads.AdManager.logUploadEnabled;
import static app.ads.AdManager.scheduledInterstitialAd;
import static app.ads.AdManager.rewardShowing;
import static app.ads.AdManager.scheduleHandler;
import static app.ads.AdManager.scheduleIntervalMs;
import static app.ads.AdManager.scheduleRunning;
import static app.ads.AdManager.scheduledAdShowing;
import static app.ads.AdManager.stackedAds;
import static app.ads.AdManager.stopScheduledInterstitial;
import static app.ads.AdManager.targetActivity;
import static app.ads.AdManager.uploadLog;

import android.app.Activity;

import com.cysania.android.ktslwnykq.util.LogX;
import com.tencent.mmkv.MMKV;

/**
 * 定时插屏广告循环任务。当目标 Activity 满足条件时，定时加载并展示插屏广告。
 */
public final class ScheduledInterstitialTask implements Runnable {
    @Override
    public void run() {
        // 检查条件：循环运行中、目标Activity存在且未结束
        if (scheduleRunning && targetActivity != null && !targetActivity.isFinishing()) {
            // When the ad switch is off or the eCPM limit flag is set, the loop keeps polling at
            // the interval so it can pick up again once the flag clears.
            if (!logUploadEnabled || MMKV.defaultMMKV().decodeBool("ecpmswitch")) {
                LogX.e("AdManager", "定时插屏广告循环：广告开关关闭或达到限制，继续等待下次循环");
                // 仍需继续循环以监听广告开关恢复
                if (scheduleHandler != null && scheduleRunning) {
                    scheduleHandler.postDelayed(this, scheduleIntervalMs);
                }
                return;
            }

            // 检查激励视频是否正在展示，跳过本次插屏广告展示
            if (rewardShowing) {
                LogX.e("AdManager", "定时插屏广告循环：激励视频正在展示，跳过本次插屏广告");
                // Not reposted, so the loop stays idle until the reward listener resumes it on
                // close or skip.
                return;
            }

            // 检查插屏广告次数限制
            if (!canShowInterstitial()) {
                LogX.e("AdManager", "定时插屏广告循环：目标城市插屏展示次数达到限制");
                // Also not reposted; once the show limit is reached, this run ends the cycle.
                return;
            }

            // stackedads 关闭时：如果定时广告正在展示，跳过本次
            if (!stackedAds && scheduledAdShowing) {
                // 如果待展示的插屏广告已不存在或 Activity 正在结束，重置标志
                if (scheduledInterstitialAd == null || targetActivity.isFinishing()) {
                    LogX.e("AdManager", "定时插屏广告循环：isScheduledAdCurrentlyShowing卡住，强制重置，scheduledInterstitialAd=" + scheduledInterstitialAd);
                    scheduledAdShowing = false;
                } else {
                    LogX.e("AdManager", "定时插屏广告循环：stackedads=false，定时广告正在展示，跳过本次，等待下次");
                    // 继续循环等待
                    if (scheduleHandler != null && scheduleRunning) {
                        scheduleHandler.postDelayed(this, scheduleIntervalMs);
                    }
                    return;
                }
            }

            uploadLog("AdSlot---定时插屏广告展示");

            // 加载广告
            Activity activity = targetActivity;
            if (activity != null && !activity.isFinishing()) {
                LogX.e("AdManager", "开始加载定时插屏广告");
                com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
                        buildInterstitialAdSlot(),
                        new FullScreenAdListener()
                );
            }

            // stackedads 开启时直接安排下一次循环
            if (stackedAds && scheduleHandler != null && scheduleRunning) {
                scheduleHandler.postDelayed(this, scheduleIntervalMs);
            }
        } else {
            // Reached when the loop has been stopped or the target activity is gone or finishing.
            stopScheduledInterstitial();
        }
    }
}
