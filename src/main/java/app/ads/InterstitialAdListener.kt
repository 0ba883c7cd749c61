package app.ads

import android.app.Activity
import com.baidu.cesium.c.a.f_2
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.math.BigDecimal
import java.util.HashMap

class InterstitialAdListener(
    val ad: TTFullScreenVideoAd,
    val activity: Activity,
    val showTime: Long
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        AdManager.countLocationShow()
        // 更新页面插屏展示时间
        if (RemoteControlApplication.isLocation && AdManager.pageLimitEnabled == 0) {
            AdManager.lastPageShowTime = System.currentTimeMillis()
        }
        AdManager.uploadLog("AdSlot---开始加载插屏-开始展示")
        val showEcpm = ad.mediationManager?.showEcpm
        if (showEcpm != null) {
            val ecpm = showEcpm.ecpm
            val sdkName = showEcpm.sdkName
            val slotId = showEcpm.slotId

            val sEcpm = try {
                ecpm.toDouble()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0.0
            }
            LogX.e("AdManager", "onAdShow: $ecpm $sdkName $slotId")
            val map = HashMap<String, Any>()
            map["ad_type"] = "InterstitialFull"
            map["eCPM"] = ecpm
            MobclickAgent.onEventObject(activity, "AD_SHOW", map)

            var aipu = MMKV.defaultMMKV().decodeInt("aipu")
            aipu++
            MMKV.defaultMMKV().encode("aipu", aipu)

            var arpu = MMKV.defaultMMKV().decodeDouble("arpu")
            arpu += sEcpm
            MMKV.defaultMMKV().encode("arpu", arpu) // 总和

            var eipu = MMKV.defaultMMKV().decodeInt("eipu")
            if (f_2.interstitialEcpmCheck || (f_2.ecpmCheckMode == 2)) {
                var erpu = MMKV.defaultMMKV().decodeDouble("erpu")
                erpu += sEcpm
                MMKV.defaultMMKV().encode("erpu", erpu) // 总和

                MMKV.defaultMMKV().encode("eipu", ++eipu)
                com.bytedance.sdk.openadsdk.d_2.reportAdShow(3, sdkName, slotId, BigDecimal.valueOf(sEcpm), eipu)

                // 检查eCPM级
                if (eipu >= f_2.minShowsForAverage) {
                    val averageEcpm = MMKV.defaultMMKV().decodeDouble("erpu") / eipu
                    if (averageEcpm < f_2.minAverageEcpm) {
                        MMKV.defaultMMKV().encode("ecpmswitch", true)
                        AdManager.uploadLog("广告平均值限制达到")
                    }

                    LogX.e(
                        "AdManager",
                        "平均ecpm: " + averageEcpm + "-----总ecpm：" + MMKV.defaultMMKV()
                            .decodeDouble("erpu") + "--------总ipu：" + eipu
                    )
                }

                // 检查eIPU上限
                if (eipu >= f_2.maxCountedShows) {
                    MMKV.defaultMMKV().encode("ecpmswitch", true)
                    AdManager.uploadLog("广告次数限制达到")
                }
            }
        }
    }

    override fun onAdVideoBarClick() {
        val map = HashMap<String, Any>()
        map["ad_type"] = "InterstitialFull"
        MobclickAgent.onEventObject(activity, "AD_CLICK", map)
        LogX.e("AdManager", "插屏广告点击")
        AdManager.uploadLog("插屏广告点击")
        com.bytedance.sdk.openadsdk.d_2.reportAdClick(3, BigDecimal.valueOf(0))
    }

    override fun onAdClose() {
        val map = HashMap<String, Any>()
        map["ad_type"] = "InterstitialFull"
        MobclickAgent.onEventObject(activity, "AD_CLOSE", map)

        val duration = (System.currentTimeMillis() - showTime) / 1000
        val durationMap = HashMap<String, Any>()
        durationMap["ad_type"] = "InterstitialFull"
        durationMap["duration"] = duration
        MobclickAgent.onEventObject(activity, "AD_DURATION", durationMap)
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
        val map = HashMap<String, Any>()
        map["ad_type"] = "InterstitialFull"
        MobclickAgent.onEventObject(activity, "AD_SKIP", map)
    }
}
