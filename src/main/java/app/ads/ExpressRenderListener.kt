/*
 * Handles render and show events of a feed express ad held by a FeedAdLoader. On render success it
 * moves the ad view into the loader's container. On show it reads the shown ad's ecpm and adds it
 * to persisted running totals in MMKV. When a check mode is on, it also counts shows and sets the
 * persisted ecpmswitch flag once a count or average limit is reached. In AdEventHelper's report
 * mode 2, it compares the summed ecpm with the threshold and, above it on one channel, sends a
 * one-time signed tracking request.
 */
package app.ads

import tracking.TrackingClient
import tracking.TrackingUrlBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.baidu.cesium.c.a.f_2
import com.bytedance.sdk.openadsdk.d_2
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.cysania.android.barcode.ApplicationAccessor
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import ads.callback.AdUtils
import okhttp3.Request
import org.greenrobot.eventbus.h_2
import ads.report.AdReportCallback
import java.math.BigDecimal

class ExpressRenderListener(val feedAdLoader: FeedAdLoader) :
    MediationExpressRenderListener {
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        LogX.d("AdManager", "feed express render fail, errCode: $code, errMsg: $msg")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, success: Boolean) {
        LogX.d("AdManager", "feed express render success")
        val feedAd = feedAdLoader.feedAd
        if (feedAd != null) {
            val expressBannerView: View? = feedAd.adView
            if (expressBannerView != null) {
                // The ad view is detached from any previous parent first, because addView throws
                // IllegalStateException for a child that already has a parent.
                val viewParent = expressBannerView.parent
                if (viewParent is ViewGroup) {
                    viewParent.removeView(expressBannerView)
                }
            }

            // 移除前一个广告的视图
            feedAdLoader.container.removeAllViews()

            // 将新广告作为子View添加到容器中
            feedAdLoader.container.addView(expressBannerView)
        }
    }

    override fun onAdShow() {
        LogX.d("AdManager", "feed express show")

        val mediationManager = feedAdLoader.feedAd.mediationManager
        // Nothing is counted or reported when the shown ad has no ecpm info.
        if (mediationManager == null || mediationManager.showEcpm == null) return

        val showEcpm = mediationManager.showEcpm
        val ecpm = showEcpm.ecpm
        val sdkName = showEcpm.sdkName
        val slotId = showEcpm.slotId
        // An ecpm string that is not a number counts as 0.0, so the sums stay unchanged while the
        // show count still grows.
        val ecpmValue: Double = try {
            ecpm.toDouble()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0.0
        }
        LogX.e(
            "AdManager", "onAdShow:-信息流 $ecpm $sdkName $slotId"
        )

        val activity = feedAdLoader.activity
        val map = HashMap<String, Any>()
        map["ad_type"] = "Native"
        map["eCPM"] = ecpm
        MobclickAgent.onEventObject(activity, "AD_SHOW", map)


        // arpu accumulates over every show and across app runs, whatever the check mode.
        // decodeDouble yields 0.0 when the key is absent.
        val arpuAmount = MMKV.defaultMMKV().decodeDouble("arpu") + ecpmValue
        MMKV.defaultMMKV().encode("arpu", arpuAmount)
        var showCount = MMKV.defaultMMKV().decodeInt("eipu")
        // erpu and eipu are a separate ecpm sum and show count, and they only change when one of
        // these two conditions holds.
        if (f_2.nativeEcpmCheck || f_2.ecpmCheckMode == 2) {
            MMKV.defaultMMKV().encode("erpu", MMKV.defaultMMKV().decodeDouble("erpu") + ecpmValue)
            // The count is incremented before d_2.reportAdShow and the limit checks, so the current
            // show is included.
            MMKV.defaultMMKV().encode("eipu", ++showCount)
            // TT广告平台回调
            d_2.reportAdShow(6, sdkName, slotId, BigDecimal.valueOf(ecpmValue), showCount)
            // For example, erpu 90.0 after 10 shows gives an average of 9.0. If that is below
            // minAverageEcpm, ecpmswitch is set and a log is uploaded. The check repeats on every
            // later show, so the log can be uploaded many times.
            if (showCount >= f_2.minShowsForAverage) {
                val averageEcpm = (MMKV.defaultMMKV().decodeDouble("erpu") / showCount)
                if (averageEcpm < f_2.minAverageEcpm) {
                    MMKV.defaultMMKV().encode("ecpmswitch", true)
                    AdManager.uploadLog("广告平均值限制达到")
                }
                LogX.e(
                    "AdManager",
                    "平均ecpm: " + averageEcpm + "-----总ecpm：" + MMKV.defaultMMKV()
                        .decodeDouble("erpu") + "--------总ipu：" + showCount
                )
            }
            // Reaching the show cap sets ecpmswitch on its own, whether or not the average check
            // fired.
            if (showCount >= f_2.maxCountedShows) {
                MMKV.defaultMMKV().encode("ecpmswitch", true)
                AdManager.uploadLog("广告次数限制达到")
            }
        }

        // Mode 2 uses the arpu total, which already includes this show, rather than the
        // first-splash trigger.
        if (AdEventHelper.reportMode == 2) {
            Log.e("AdEventHelper", "reportARPU: 当前arpu=" + arpuAmount + " 上报阈值=" + AdEventHelper.arpuThreshold)
            // Below the threshold, only a not-enough analytics event is sent and no flag is
            // stored, so later shows check again.
            if (arpuAmount < AdEventHelper.arpuThreshold) {
                Log.d("AdEventHelper", "reportARPU: arpu小于上报阈值")

                val data = HashMap<String, Any>()
                data["channel"] = ApplicationAccessor.getChannel()
                data["oAid"] = ApplicationAccessor.getChannel() + RemoteControlApplication.oaid
                MobclickAgent.onEventObject(
                    ApplicationAccessor.getInstance(), "ASCRIBE_NOT_ENOUGH", data
                )
            } else if (ApplicationAccessor.getChannel() == "xiaomi") {
                // Channels other than the one compared here get nothing above the threshold. The
                // flag is stored before sending, so the report goes out at most once while the
                // flag stays stored, even if the request fails.
                if (MMKV.defaultMMKV().decodeBool("reportARPU")) {
                    Log.d("AdEventHelper", "reportARPU: 已经上报过了")
                    return
                }
                MMKV.defaultMMKV().encode("reportARPU", true)

                MobclickAgent.onEventObject(
                    ApplicationAccessor.getInstance(),
                    "ASCRIBE_TOTAL",
                    AdUtils.singletonMap("channel", ApplicationAccessor.getChannel()).apply {
                        this["oAid"] =
                            ApplicationAccessor.getChannel() + RemoteControlApplication.oaid
                    })

                val oaid = RemoteControlApplication.oaid
                val userAgent = System.getProperty("http.agent")
                val convTime = System.currentTimeMillis()
                // Unlike the splash path, reach is always "1" here, because this branch runs only
                // at or above the threshold.
                val importantUser = "1"
                // For example, a threshold of 150.0 gives "15000000".
                val keyActionThreshold = (AdEventHelper.arpuThreshold * 100000).toLong().toString()

                // 发送回调
                TrackingUrlBuilder().also { b ->
                    b.oaid = oaid.toString()
                    b.convTime = convTime
                    b.clientIp = "127.0.0.1"
                    b.userAgent = userAgent
                    b.appId = "YOUR_APP_ID"
                    b.customerId = "YOUR_CUSTOMER_ID"
                    b.convType = "APP_ADDICTION"
                    b.keyActionThreshold = keyActionThreshold
                    b.keyActionTarget = "1"
                    b.keyActionReach = importantUser
                    b.secret = "YOUR_SIGN_SECRET"
                    b.xorKey = "YOUR_ENCRYPT_KEY"
                    b.buildTrackingUrl()
                    Log.e("AdEventHelper", "property:" + b.signedParams)
                    Log.e("AdEventHelper", "finalUrl:" + b.trackingUrl)

                    // The client and request shape match AdEventHelper, but this callback is built
                    // with type 4.
                    val client = AdEventHelper.telemetryClient.value as TrackingClient
                    val trackingUrl = b.trackingUrl
                    val callback = AdReportCallback(4)
                    val request = Request.Builder().url(trackingUrl).get().build()
                    client.httpClient.newCall(request).enqueue(h_2(1, callback))
                }
            }
        }
    }

    /**
     * A click is only logged and uploaded as a log line; no ecpm, count or flag changes.
     */
    override fun onAdClick() {
        LogX.e("AdManager", "信息流广告点击")
        AdManager.uploadLog("信息流广告点击")
    }
}
