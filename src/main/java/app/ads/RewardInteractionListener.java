/*
 * Tracks one reward video's life. On show it pauses the timed interstitial loop and updates the
 * stored eCPM total and show count, turning on the "ecpmswitch" flag when the average is too low
 * or the count is too high. On close or skip it resumes the loop. The reward flag written on
 * arrival is passed to the caller's callback on close.
 */
package app.ads;

import static app.ads.AdManager.resumeScheduledInterstitial;
import static app.ads.AdManager.rewardShowing;
import static app.ads.AdManager.scheduleHandler;
import static app.ads.AdManager.scheduleTask;
import static app.ads.AdManager.uploadLog;

import android.os.Bundle;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import app.ads.AdManager.RewardAdCallback;
import com.cysania.android.barcode.model.RewardBundleModel;
import com.cysania.android.ktslwnykq.util.LogX;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;

import app.ads2.ShowEcpmInfo;

/**
 * 激励视频广告交互监听器。处理广告展示、点击、关闭、奖励到达及 ECPM 上报逻辑。
 */
public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdCallback callback;
    /**
     * Single-element array created by the loader for this ad; onRewardArrived writes element 0 and
     * onAdClose reads it.
     */
    public final boolean[] rewarded;
    public final TTRewardVideoAd rewardVideoAd;

    public RewardInteractionListener(TTRewardVideoAd ad, RewardAdCallback callback, boolean[] rewarded) {
        this.rewardVideoAd = ad;
        this.callback = callback;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdShow() {
        // 标记激励视频正在展示，暂停定时插屏广告循环
        rewardShowing = true;
        // Removing the task from the handler stops a pending interstitial from firing while the
        // reward video plays.
        Handler handler = scheduleHandler;
        if (handler != null) {
            ScheduledInterstitialTask task = scheduleTask;
            if (task != null) {
                handler.removeCallbacks(task);
                LogX.e("AdManager", "暂停定时插屏广告循环（激励视频展示中）");
            }
        }

        MediationBaseManager mediationManager = rewardVideoAd.getMediationManager();
        // Without mediation eCPM info, nothing is counted or reported, but the loop is still
        // paused.
        if (mediationManager == null || mediationManager.getShowEcpm() == null) {
            return;
        }

        ShowEcpmInfo ecpmInfo = mediationManager.getShowEcpm();
        String ecpm = ecpmInfo.getEcpm();
        String sdkName = ecpmInfo.getSdkName();
        String slotId = ecpmInfo.getSlotId();
        LogX.e("AdManager", "onSplashAdShow: " + ecpm + " " + sdkName + " " + slotId);

        double castEcpm = 0;
        try {
            // An unparsable ecpm counts as 0, in the total and in the report below.
            castEcpm = Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Read before the check below, so when the check fails neither the count nor the total
        // changes.
        int ipu = MMKV.defaultMMKV().decodeInt("eipu");
        boolean isValidCase = (com.baidu.cesium.c.a.f_2.rewardEcpmCheck || com.baidu.cesium.c.a.f_2.ecpmCheckMode == 2);
        if (!isValidCase) {
            return;
        }

        // 累加总 ecpm 与展示次数
        double totalEcpm = MMKV.defaultMMKV().decodeDouble("erpu");
        // Example: stored total 12.5 plus this show's 3.0 gives 15.5.
        totalEcpm += castEcpm;
        MMKV.defaultMMKV().encode("erpu", totalEcpm);
        // Pre-increment, so the report below and the threshold checks see the updated count.
        MMKV.defaultMMKV().encode("eipu", ++ipu);
        com.bytedance.sdk.openadsdk.d_2.reportAdShow(1, sdkName, slotId, BigDecimal.valueOf(castEcpm), ipu);

        // Example: threshold 5, total 10.0 and ipu 5 give an average of 2.0; if minAverageEcpm is
        // 3.0, the switch is set.
        if (ipu >= com.baidu.cesium.c.a.f_2.minShowsForAverage) {
            double expectEcpm = MMKV.defaultMMKV().decodeDouble("erpu") / ipu;
            if (expectEcpm < com.baidu.cesium.c.a.f_2.minAverageEcpm) {
                MMKV.defaultMMKV().encode("ecpmswitch", true);
                uploadLog("广告平均值限制达到");
            }
            LogX.e("AdManager", "平均ecpm: " + expectEcpm + "-----总ecpm：" + MMKV.defaultMMKV().decodeDouble("erpu") + "--------总ipu：" + ipu);
        }

        // This check is separate from the average check, so both can set the switch and upload a
        // log on the same show.
        if (ipu >= com.baidu.cesium.c.a.f_2.maxCountedShows) {
            MMKV.defaultMMKV().encode("ecpmswitch", true);
            uploadLog("广告次数限制达到");
        }
    }

    @Override
    public void onAdVideoBarClick() {
        LogX.e("AdManager", "激励视频广告点击");
        uploadLog("激励视频广告点击");
        com.bytedance.sdk.openadsdk.d_2.reportAdClick(1, BigDecimal.valueOf(0L));
    }

    @Override
    public void onAdClose() {
        // 标记激励视频已关闭，恢复定时插屏广告循环
        rewardShowing = false;
        // Clearing the flag first lets the resumed loop pass its reward-showing check.
        resumeScheduledInterstitial();

        if (callback != null) {
            // Reports false if the reward never arrived before close.
            callback.onAdClosed(rewarded[0]);
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        // 视频播放错误，此处无需处理
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        RewardBundleModel model = new RewardBundleModel(extraInfo);
        // Overwrites the shared flag, so the last arrival before close decides what the callback
        // receives.
        rewarded[0] = isRewardValid;
        LogX.e("AdManager", "Callback --> " +
                "rewardVideoAd has onRewardArrived " +
                "\n奖励是否有效：" + rewarded[0] +
                "\n奖励类型：" + rewardType +
                "\n奖励名称：" + model.getRewardName() +
                "\n奖励数量：" + model.getRewardAmount() +
                "\n建议奖励百分比：" + model.getRewardPropose()
        );
    }

    @Override
    public void onSkippedVideo() {
        // 用户跳过了视频广告，恢复定时插屏广告循环
        rewardShowing = false;
        // A skip resumes the loop at once, without waiting for onAdClose.
        resumeScheduledInterstitial();
    }

    @Override
    public void onRewardVerify(boolean reward, int amount, String name, int code, String info) {
        // 激励视频校验结果，此处无需处理
    }
}
