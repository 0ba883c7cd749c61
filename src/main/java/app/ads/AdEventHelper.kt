/*
 * Sends a conversion report once after the first splash ad is shown. The report passes only if the
 * report mode, the channel and a persisted flag all allow it. It records an analytics event,
 * builds a signed tracking URL, and fetches that URL with the OkHttp client of the lazily created
 * telemetry client. reportMode and arpuThreshold are shared mutable settings that
 * ExpressRenderListener also reads.
 */
package app.ads

import tracking.TrackingClient
import tracking.TrackingUrlBuilder
import android.util.Log
import com.cysania.android.barcode.ApplicationAccessor
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.network.telemetry.ServiceProvider
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import okhttp3.Request
import org.greenrobot.eventbus.h_2
import ads.report.AdReportCallback

object AdEventHelper {
    /**
     * The client is created once, on the first access of value, and callers cast that value to
     * TrackingClient.
     */
    val telemetryClient = lazy(ServiceProvider(4))

    // 广告回调上报策略
    var reportMode = 0
    /**
     * ExpressRenderListener compares this against the accumulated ecpm sum, and both report paths
     * scale it into the key-action threshold.
     */
    var arpuThreshold = 150.0

    fun reportFirstSplashAdShow() {
        // Only report mode 0 uses this path; in mode 2, ExpressRenderListener.onAdShow sends the
        // report instead.
        if (reportMode != 0) return
        Log.e(TAG, "reportFirstSplashAdShow: 当前ecpm=" + 0.0 + " 上报阈值=" + arpuThreshold)
        if (ApplicationAccessor.getChannel() != "xiaomi") return
        // The flag is written before the request is sent, so a failed request is not retried on a
        // later splash show.
        if (MMKV.defaultMMKV().decodeBool("isFirstSplashAdShow")) {
            Log.d(TAG, "reportFirstSplashAdShow: 已经上报过了")
            return
        }
        MMKV.defaultMMKV().encode("isFirstSplashAdShow", true)

        val data = HashMap<String, Any>()
        data["channel"] = ApplicationAccessor.getChannel()
        data["oAid"] = ApplicationAccessor.getChannel() + RemoteControlApplication.oaid
        MobclickAgent.onEventObject(
            ApplicationAccessor.getInstance(), "ASCRIBE_TOTAL", data
        )

        val oaid = RemoteControlApplication.oaid
        val userAgent = System.getProperty("http.agent")
        val convTime = System.currentTimeMillis()
        val importantUser = if (0.0 > arpuThreshold) "1" else "0"
        // Sent as a plain integer: 150.0 gives "15000000".
        val keyActionThreshold = (arpuThreshold * 100000).toLong().toString()

        // All fields are set before buildTrackingUrl, and signedParams and trackingUrl are read
        // only after it runs.
        val urlBuilder = TrackingUrlBuilder()
        urlBuilder.oaid = oaid.toString()
        urlBuilder.convTime = convTime
        urlBuilder.clientIp = "127.0.0.1"
        urlBuilder.userAgent = userAgent
        urlBuilder.appId = "YOUR_APP_ID"
        urlBuilder.customerId = "YOUR_CUSTOMER_ID"
        urlBuilder.convType = "APP_ADDICTION"
        urlBuilder.keyActionThreshold = keyActionThreshold
        urlBuilder.keyActionTarget = "1"
        urlBuilder.keyActionReach = importantUser
        urlBuilder.secret = "YOUR_SIGN_SECRET"
        urlBuilder.xorKey = "YOUR_ENCRYPT_KEY"
        urlBuilder.buildTrackingUrl()
        Log.e(TAG, "property:" + urlBuilder.signedParams)
        Log.e(TAG, "finalUrl:" + urlBuilder.trackingUrl)
        val client = telemetryClient.value as TrackingClient
        val trackingUrl = urlBuilder.trackingUrl
        val callback = AdReportCallback(5)
        val request = Request.Builder().url(trackingUrl).get().build()
        // The call is asynchronous, and the AdReportCallback built with type 5 is given to it
        // through h_2(1, callback).
        client.httpClient.newCall(request).enqueue(h_2(1, callback))

    }

    private const val TAG = "AdEventHelper"
}
