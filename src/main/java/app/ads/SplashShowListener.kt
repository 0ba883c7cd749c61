/*
 * Handles a shown splash ad's click, close and show callbacks and sends MobclickAgent events and
 * log uploads for each. On close it finishes this activity and picks the next screen. It goes to
 * MainActivity once AdManager.splashCount exceeds 1, or when the location flag is set and
 * AdManager.nativeLimit is 0; otherwise it goes to SplashAdActivity. On show it raises the
 * persisted location_splash_show_count that SplashLoadListener checks against splashLimit. When
 * splash eCPM checking is enabled, it also adds to the erpu/eipu totals shared with the scheduled
 * interstitial listener and sets ecpmswitch on the same average and count limits.
 */
package app.ads

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.cysania.android.barcode.MainActivity
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.barcode.startup.SplashAdActivity
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import java.math.BigDecimal
import java.util.HashMap

import com.bytedance.sdk.openadsdk.d_2
import com.baidu.cesium.c.a.f_2

/**
 * description: 开屏广告交互监听
 */
class SplashShowListener(
    val splashAd: CSJSplashAd,
    val activity: AppCompatActivity,
    val startTime: Long
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdClick(ad: CSJSplashAd?) {
        val map = HashMap<String, Any>()
        map["ad_type"] = "Splash"
        MobclickAgent.onEventObject(activity, "AD_CLICK", map)
        LogX.e("AdManager","开屏广告点击")
        AdManager.uploadLog("开屏广告点击")
        // A click is reported with kind 2 and an amount of zero.
        d_2.reportAdClick(2, BigDecimal.valueOf(0))
    }

    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
        // 关闭类型说明：1-跳过，2-倒计时结束，3-点击跳转
        when (closeType) {
            1 -> {
                LogX.d("AdManager","开屏广告点击跳过")
                val map = HashMap<String, Any>()
                map["ad_type"] = "Splash"
                MobclickAgent.onEventObject(activity, "AD_SKIP", map)
            }
            2 -> {
                LogX.d("AdManager","开屏广告点击倒计时结束")
                val map = HashMap<String, Any>()
                map["ad_type"] = "Splash"
                MobclickAgent.onEventObject(activity, "AD_CLOSE", map)
            }
            3 -> {
                LogX.d("AdManager","点击跳转")
                val map = HashMap<String, Any>()
                map["ad_type"] = "Splash"
                MobclickAgent.onEventObject(activity, "AD_CLOSE", map)
            }
        }
        // 输出广告展示时长
        val durationMs = System.currentTimeMillis() - startTime
        // Duration is sent for every close type, including values outside 1 to 3 that the when
        // ignores. It is truncated to whole seconds, so 4,800 ms gives 4.
        val map = HashMap<String, Any>()
        map["ad_type"] = "Splash"
        map["duration"] = durationMs / 1000L
        MobclickAgent.onEventObject(activity, "AD_DURATION", map)

        // 广告关闭后，当开屏展示次数大于 1 时，直接进入 MainActivity
        val currentCount = AdManager.splashCount.get()
        // SplashLoadListener raises splashCount by one before each show. If it held 0 before the
        // first show, that close reads 1 and falls through to the checks below; a second show
        // makes it 2 and goes straight to MainActivity.
        if (currentCount > 1) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            // finish removes this splash activity, so Back does not return to it. The return keeps
            // the checks below from starting a second activity.
            activity.finish()
            return
        }

        // With the location flag set and nativeLimit 0, the second splash screen is skipped; every
        // other case goes on to SplashAdActivity.
        if (RemoteControlApplication.isLocation && AdManager.nativeLimit == 0) {
            AdManager.uploadLog("属于目标城市，并且不允许第二个开屏展示")
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        } else {
            val intent = Intent(activity, SplashAdActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun onSplashAdShow(ad: CSJSplashAd?) {
        if (RemoteControlApplication.isLocation) {
            // The count is raised when the ad shows, not when it renders, so an ad that renders
            // but never displays does not use up the limit.
            val cnt = MMKV.defaultMMKV().decodeInt("location_splash_show_count") + 1
            MMKV.defaultMMKV().encode("location_splash_show_count", cnt)
            LogX.e("AdManager","目标城市开屏已展示次数=${cnt}, 限制=${AdManager.splashLimit}")
        }
        AdManager.uploadLog("AdSlot---开始加载开屏-开始展示")
        // Only the first show on the xiaomi channel is reported; its flag keeps later shows out.
        AdEventHelper.reportFirstSplashAdShow()
        // With no mediation manager or no showEcpm, the eCPM totals and ecpmswitch are left
        // unchanged for this show.
        val mediationManager: MediationBaseManager? = splashAd.getMediationManager()
        if (mediationManager != null) {
            val showEcpm = mediationManager.showEcpm
            if (showEcpm != null) {
                val ecpm = showEcpm.ecpm
                val sdkName = showEcpm.sdkName
                val slotId = showEcpm.slotId
                LogX.e("AdManager","onSplashAdShow: $ecpm $sdkName $slotId")
                // An unparsable ecpm string counts as 0.0, which still adds one show and pulls the
                // average down.
                val adEcpm: Double = try {
                    ecpm.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    0.0
                }
                // 统计 eCPM 收益与展示次数，并检查平均值和次数限制
                if (f_2.splashEcpmCheck || f_2.ecpmCheckMode == 2) {
                    val erpu = MMKV.defaultMMKV().decodeDouble("erpu")
                    MMKV.defaultMMKV().encode("erpu", erpu + adEcpm)
                    // Unlike the interstitial listener, eipu is read only inside this branch, and
                    // splash shows never touch aipu or arpu.
                    val eipu = MMKV.defaultMMKV().decodeInt("eipu")
                    MMKV.defaultMMKV().encode("eipu", eipu + 1)
                    d_2.reportAdShow(2, sdkName, slotId, BigDecimal.valueOf(adEcpm), eipu + 1)
                    if (eipu + 1 >= f_2.minShowsForAverage) {
                        if (MMKV.defaultMMKV().decodeDouble("erpu") / (eipu + 1) < f_2.minAverageEcpm) {
                            MMKV.defaultMMKV().encode("ecpmswitch", true)
                            AdManager.uploadLog("广告平均值限制达到")
                        }
                        // This log sits inside the minimum-shows branch, so the average is logged
                        // only once enough shows are counted.
                        LogX.e("AdManager","平均ecpm: ${(MMKV.defaultMMKV().decodeDouble("erpu") / (eipu + 1))}" +
                                "-----总ecpm：${MMKV.defaultMMKV().decodeDouble("erpu")}" +
                                "--------总ipu：${eipu + 1}")
                    }
                    // With maxCountedShows 20, the 20th counted show sets ecpmswitch, and each
                    // later show sets it again.
                    if (eipu + 1 >= f_2.maxCountedShows) {
                        MMKV.defaultMMKV().encode("ecpmswitch", true)
                        AdManager.uploadLog("广告次数限制达到")
                    }
                }
            }
        }
    }

}
