/*
 * Handles the show, click, skip and close callbacks of the scheduled full-screen interstitial and
 * turns each into MobclickAgent events and log uploads. On show it sets
 * AdManager.scheduledAdShowing and raises persistent MMKV counters. When eCPM checking is enabled,
 * it also adds to erpu/eipu and sets the ecpmswitch flag once the average or show-count limits are
 * met. On close it clears the showing state and the stored ad, then reposts AdManager.scheduleTask
 * on AdManager.scheduleHandler, which keeps the loop going only while stackedAds is false and
 * scheduleRunning is true. The startTime given at construction is used only for the close-time
 * duration.
 */
package app.ads

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import java.math.BigDecimal
import java.util.HashMap

import com.bytedance.sdk.openadsdk.d_2
import com.baidu.cesium.c.a.f_2

/**
 * description: 全屏插屏广告交互监听
 */
class ScheduledInterstitialListener(
    val ad: TTFullScreenVideoAd,
    val activity: Activity,
    val startTime: Long
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {

        // AdManager.countLocationShow runs before any eCPM data is read, so it still runs when the
        // mediation manager or showEcpm is null.
        AdManager.countLocationShow()

        // 标记状态：进入展示中
        AdManager.scheduledAdShowing = true

        LogX.e("AdManager","定时插屏广告开始展示")
        AdManager.uploadLog("AdSlot---定时插屏广告开始展示")
        val mediationManager: MediationBaseManager? = ad.mediationManager
        if (mediationManager != null) {
            val showEcpm = mediationManager.showEcpm
            if (showEcpm != null) {
                val ecpm = showEcpm.ecpm
                val sdkName = showEcpm.sdkName
                val slotId = showEcpm.slotId
                LogX.e("AdManager","定时插屏广告onAdShow: $ecpm $sdkName $slotId")

                val map = HashMap<String, Any>()
                map["ad_type"] = "ScheduledInterstitial"
                map["eCPM"] = ecpm
                MobclickAgent.onEventObject(activity, "AD_SHOW", map)

                // aipu counts each scheduled show that reports an eCPM, whether or not eCPM
                // checking is on. decodeInt yields 0 for a missing key, so the first show stores
                // 1.
                val aipu = MMKV.defaultMMKV().decodeInt("aipu")
                MMKV.defaultMMKV().encode("aipu", aipu + 1)

                // arpu is a running eCPM sum, and an unparsable ecpm string adds 0.0 instead of
                // throwing. For example, arpu 5.5 plus ecpm "2.5" stores 8.0.
                val arpu = MMKV.defaultMMKV().decodeDouble("arpu")
                val adEcpm: Double = try {
                    ecpm.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0.0
                }
                MMKV.defaultMMKV().encode("arpu", arpu + adEcpm)

                // eipu is read before the check so that eipu + 1 below includes this show. It is
                // written back only inside the check branch.
                val eipu = MMKV.defaultMMKV().decodeInt("eipu")
                // 统计 eCPM 收益与展示次数，并检查平均值和次数限制
                if (f_2.interstitialEcpmCheck || f_2.ecpmCheckMode == 2) {
                    val erpu = MMKV.defaultMMKV().decodeDouble("erpu")
                    MMKV.defaultMMKV().encode("erpu", erpu + adEcpm)
                    MMKV.defaultMMKV().encode("eipu", eipu + 1)
                    // This listener always passes 3 as the first argument to d_2 reports, where
                    // the splash listener passes 2.
                    d_2.reportAdShow(3, sdkName, slotId, BigDecimal.valueOf(adEcpm), eipu + 1)
                    // The average check waits until f_2.minShowsForAverage shows have been
                    // counted. For example, erpu 30.0 over 10 shows gives an average of 3.0,
                    // which is then compared against f_2.minAverageEcpm.
                    if (eipu + 1 >= f_2.minShowsForAverage) {
                        // erpu is read again after the write above, so the average already
                        // includes this show's eCPM.
                        if (MMKV.defaultMMKV().decodeDouble("erpu") / (eipu + 1) < f_2.minAverageEcpm) {
                            MMKV.defaultMMKV().encode("ecpmswitch", true)
                            AdManager.uploadLog("广告平均值限制达到")
                        }
                    }
                    // This check is separate from the average check, so reaching
                    // f_2.maxCountedShows shows triggers "ecpmswitch" whatever the average is.
                    if (eipu + 1 >= f_2.maxCountedShows) {
                        MMKV.defaultMMKV().encode("ecpmswitch", true)
                        AdManager.uploadLog("广告次数限制达到")
                    }
                }
            }
        }

    }

    override fun onAdVideoBarClick() {
        val map = HashMap<String, Any>()
        map["ad_type"] = "ScheduledInterstitial"
        MobclickAgent.onEventObject(activity, "AD_CLICK", map)
        LogX.e("AdManager","定时插屏广告点击")
        AdManager.uploadLog("定时插屏广告点击")
        // A click is reported with an amount of zero and no eCPM.
        d_2.reportAdClick(3, BigDecimal.valueOf(0))
    }

    override fun onAdClose() {

            LogX.e("AdManager","定时插屏广告关闭，stackedads=${AdManager.stackedAds}, isInterstitialAdLoopRunning=${AdManager.scheduleRunning}")
            // 关闭：展示结束
            AdManager.scheduledAdShowing = false
            // Clearing the stored ad here means the next scheduled run starts with no ad held over
            // from this show.
            AdManager.scheduledInterstitialAd = null

            // 关闭后若未暂停且循环开启，则安排下一次插屏广告展示
            if (!AdManager.stackedAds && AdManager.scheduleRunning && AdManager.scheduleHandler != null && AdManager.scheduleTask != null) {
                LogX.e("AdManager","stackedads=false，安排下一次定时广告展示，间隔: ${AdManager.scheduleIntervalMs}ms")
                // The next show waits the full scheduleIntervalMs counted from this close, not
                // from the previous show.
                AdManager.scheduleHandler!!.postDelayed(AdManager.scheduleTask!!, AdManager.scheduleIntervalMs)
            }

        val map = HashMap<String, Any>()
        map["ad_type"] = "ScheduledInterstitial"
        MobclickAgent.onEventObject(activity, "AD_CLOSE", map)
        val durationMs = System.currentTimeMillis() - startTime
        val durationMap = HashMap<String, Any>()
        durationMap["ad_type"] = "ScheduledInterstitial"
        // Integer division truncates, so a show lasting 2,999 ms reports a duration of 2 seconds.
        durationMap["duration"] = durationMs / 1000L
        MobclickAgent.onEventObject(activity, "AD_DURATION", durationMap)
    }

    /**
     * Video completion records nothing; the end of the show is handled only by onAdClose.
     */
    override fun onVideoComplete() {

    }
    /**
     * A skip only sends an event. Rescheduling and the showing flag are left to onAdClose.
     */
    override fun onSkippedVideo() {
        val map: MutableMap<String, Any> = HashMap()
        map["ad_type"] = "ScheduledInterstitial"
        MobclickAgent.onEventObject(activity, "AD_SKIP", map)
    }

}
