package app.ads

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.baidu.cesium.crypto.oauth.f_2
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.cysania.android.barcode.MainActivity
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.ad.AdManager.RewardAdCallback
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryDispatcher
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryUploadManager
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

object AdManager {

    var adEnabled = true

    // 日志开关
    var logUploadEnabled = false

    var splashLimit = 0
    var interstitialLimit = 0
    var nativeLimit = 1
    var rewardLimit = 1

    // 页面插屏限制
    var pageLimitEnabled: Int = 1  // 为0时启用时间间隔限制
    var pageIntervalMs: Long = 30 * 1000L  // 时间间隔毫秒数，默认30秒

    val activityNames = HashSet<String>()
    var onlyShowOnce = false

    lateinit var telemetryManager : TelemetryUploadManager
    var lastLabel = ""
    var lastPageShowTime: Long = 0

    val counter = AtomicInteger(0)
    var loadCount = 0
    var featureFlag = false
    var optionFlag = false
    val recordSet = HashSet<Any>()

    init {
        // 创建后未保存的计数器
        AtomicInteger(0)
    }

    fun loadInterstitial(activity: Activity) {
        val activityName = activity.javaClass.simpleName

        if (!canShowInterstitial()) {
            uploadLog("目标城市插屏展示次数达到限制");
            return
        }

        if (!isPageIntervalPassed()) {
            uploadLog("目标城市页面插屏展示间隔限制");
            return
        }

        if (onlyShowOnce && !activityNames.add(activityName)) {
            uploadLog("AdSlot---插屏跳过（onlyshowonce限制，已展示过）: $activityName")
            return
        }

        uploadLog("AdSlot---开始加载插屏")

        val building = !MMKV.g().a("ecpmswitch")

        if (building) {
            val mTTAdNative = com.bytedance.sdk.openadsdk.e.a.ix().createAdNative(activity)
            mTTAdNative.loadFullScreenVideoAd(buildAdSlotF(), FullScreenVideoLoadListener(activity))

            val map = HashMap<String, Any>()
            map["ad_type"] = "InterstitialFull"
            MobclickAgent.onEventObject(activity, "LOAD_AD", map)
        }
    }

    /**
     * 加载开屏广告
     */
    fun loadSplashAd(activity: AppCompatActivity, flContainer: FrameLayout?, codeId: String?) {
        uploadLog("AdSlot---开始加载开屏")

        if (RemoteControlApplication.isLocation) {
            if (MMKV.g().e("location_splash_show_count") >= splashLimit) {
                uploadLog("目标城市开屏展示次数达到限制");
                goToMain(activity)
                return
            }
        }
        
        if (MMKV.g().a("ecpmswitch")) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }

        val mTTAdNative = com.bytedance.sdk.openadsdk.e.a.ix().createAdNative(activity)
        val slotId = if (TextUtils.isEmpty(codeId)) f_2.g else codeId
        val adLoadType = TTAdLoadType.UNKNOWN
        val width = activity.applicationContext.resources.displayMetrics.widthPixels
        val height = activity.applicationContext.resources.displayMetrics.heightPixels
        val adSlot = AdSlot().apply {
            a = slotId
            f = 1
            g = true
            h = false
            b = width
            c = height
            d = 0.0f
            e = 0.0f
            i = null
            j = "defaultUser"
            k = 2
            m = true
            n = null
            o = 0
            p = null
            r = null
            s = null
            l = 0
            q = null
            t = null
            u = adLoadType
            x = null
            w = 0
            v = null
        }
        mTTAdNative.loadSplashAd(adSlot, SplashLoadListener(activity, flContainer), 3000)

        val map = HashMap<String, Any>()
        map["ad_type"] = "Splash"
        MobclickAgent.onEventObject(activity, "LOAD_AD", map)
    }


    /**
     * 加载信息流广告
     */
    fun loadNativeAd(activity: FragmentActivity, mFeedContainer: FrameLayout?) {
        if (RemoteControlApplication.isLocation) {
            mFeedContainer?.removeAllViews()
            uploadLog("目标城市不展示信息流广告");
            return
        }
        
        if (MMKV.g().a("ecpmswitch")) {
            return
        }

        val mTTAdNative = com.bytedance.sdk.openadsdk.e.a.ix().createAdNative(activity)
        val adLoadType = TTAdLoadType.UNKNOWN
        val slotId = f_2.l
        val resources = activity.resources
        val density = resources.displayMetrics.density
        val deviceWidthPx = resources.displayMetrics.widthPixels
        val valueDp = deviceWidthPx / (if (density <= 0f) 1f else density) + 0.5f

        val map = HashMap<Any?, Any?>()
        val adSlotExtra = y1.AdSlotExtra()
        adSlotExtra.extraMap = map
        adSlotExtra.name = ""
        adSlotExtra.width = 80.0f
        adSlotExtra.height = 80.0f
        val adSlot = AdSlot().apply {
            a = slotId
            f = 1
            g = true
            h = false
            b = 640
            c = 320
            d = valueDp
            e = 0.0f
            i = null
            j = "defaultUser"
            k = 2
            m = true
            n = null
            o = 0
            p = null
            r = null
            s = null
            l = 0
            q = null
            t = null
            u = adLoadType
            x = null
            w = 0
            v = adSlotExtra
        }

        mTTAdNative.loadFeedAd(adSlot, FeedAdLoader(activity, mFeedContainer))

        val eventMap = HashMap<String, Any>()
        eventMap["ad_type"] = "Native"
        MobclickAgent.onEventObject(activity, "LOAD_AD", eventMap)
    }

    /**
     * 加载激励广告
     */
    fun loadRewardAd(activity: FragmentActivity, codeId: String?, callback: RewardAdCallback) {
        if (MMKV.g().a("ecpmswitch")) {
            return
        }

        val mTTAdNative = com.bytedance.sdk.openadsdk.e.a.ix().createAdNative(activity)
        val slotId = if (TextUtils.isEmpty(codeId)) f_2.n else codeId
        val adLoadType = TTAdLoadType.UNKNOWN
        val map = HashMap<Any?, Any?>()
        val adSlotExtra = y1.AdSlotExtra()
        adSlotExtra.extraMap = map
        adSlotExtra.name = ""
        adSlotExtra.width = 80.0f
        adSlotExtra.height = 80.0f
        val adSlot = AdSlot().apply {
            a = slotId
            f = 1
            g = true
            h = false
            b = 640
            c = 320
            d = 0.0f
            e = 0.0f
            i = null
            j = "defaultUser"
            k = 1
            m = true
            n = null
            o = 0
            p = null
            r = null
            s = null
            l = 0
            q = null
            t = null
            u = adLoadType
            x = null
            w = 0
            v = adSlotExtra
        }
        mTTAdNative.loadRewardVideoAd(adSlot, RewardVideoListener(activity, callback))
    }

    /**
     * 停止定时展示插屏广告
     */
    fun stopScheduledInterstitial() {
        scheduleRunning = false
        val handler = scheduleHandler
        val task = scheduleTask
        if (handler != null && task != null) {
            handler.removeCallbacks(task)
            scheduleHandler = null
            scheduleTask = null
        }
        targetActivity = null
        LogX.e("AdManager", "停止定时插屏广告循环")
    }

    /**
     * 重新启动定时任务
     */
    fun resumeScheduledInterstitial() {
        if (!scheduleRunning) return
        val handler = scheduleHandler ?: return
        val task = scheduleTask ?: return
        handler.removeCallbacks(task)
        showPending = false
        pendingInterstitial = null
        handler.postDelayed(task, scheduleIntervalMs)
        LogX.e("AdManager", "恢复定时插屏广告循环，间隔: ${scheduleIntervalMs}ms")
    }

    fun uploadLog(message: String) {
        if (message.contains("AdSlot") && !logUploadEnabled) {
            return
        }
        LogX.e("AdManager", "开始上传日志，IP地址: $message")
        telemetryManager.uploadLog(message, kotlin.time.a_2(6), kotlin.time.a_2(7), TelemetryDispatcher(3))

        Handler(Looper.getMainLooper()).postDelayed(v3.RetryRunnable(message, 4), 5000L)
    }

    // 创建插屏广告广告位
    fun buildAdSlotF(): AdSlot {
        val adLoadType = TTAdLoadType.UNKNOWN
        val mCodeId = f_2.j
        val map = HashMap<Any?, Any?>()
        val adSlotExtra = y1.AdSlotExtra()
        adSlotExtra.extraMap = map
        adSlotExtra.name = ""
        adSlotExtra.width = 80.0f
        adSlotExtra.height = 80.0f
        return AdSlot().apply {
            a = mCodeId
            f = 1
            g = true
            h = false
            b = 640
            c = 320
            d = 0.0f
            e = 0.0f
            i = null
            j = "defaultUser"
            k = 1
            m = true
            n = null
            o = 0
            p = null
            r = null
            s = null
            l = 0
            q = null
            t = null
            u = adLoadType
            x = null
            w = 0
            v = adSlotExtra
        }
    }

    var scheduleCount = 0

    var scheduleHandler: Handler? = null
    var scheduleTask: ScheduledInterstitialTask? = null
    var targetActivity: Activity? = null
    var scheduleRunning = false
    var scheduleIntervalMs: Long = 5000
    var showPending = false
    var pendingInterstitial: TTFullScreenVideoAd? = null
    var schedulePaused = false

    var rewardShowing = false

    // 检查是否可以展示插屏广告（地区展示限制）
    fun canShowInterstitial(): Boolean {
        return if (!RemoteControlApplication.isLocation) true else MMKV.g().e("location_interstitial_show_count") < interstitialLimit
    }

    // 检查是否可以展示页面插屏广告（页面展示间隔限制）
    fun isPageIntervalPassed(): Boolean {
        if (!RemoteControlApplication.isLocation || pageLimitEnabled != 0) return true
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastPageShowTime < pageIntervalMs) {
            LogX.e("AdManager", "页面插屏限制：${pageIntervalMs}ms 内已展示过，跳过展示")
            return false
        }
        return true
    }

    // 展示定时插屏广告
    fun showScheduledInterstitial(ad: TTFullScreenVideoAd?) {
        // 激励视频正在展示，跳过插屏广告展示
        if (rewardShowing) {
            LogX.e("AdManager", "showScheduledInterstitialAd: 激励视频正在展示，跳过插屏广告展示")
            showPending = false
            return
        }

        val activity = targetActivity

        if (activity == null || ad == null || activity.isFinishing) {
            LogX.e("AdManager", "showScheduledInterstitialAd: 无法展示广告 targetActivity=$activity, isFinishing=${activity != null && activity.isFinishing}")
            showPending = false
            val handler = scheduleHandler
            val task = scheduleTask
            if (!schedulePaused && scheduleRunning && handler != null && task != null) {
                LogX.e("AdManager", "无法展示广告，安排下一次定时广告展示")
                handler.postDelayed(task, scheduleIntervalMs)
            }
            return
        }

        // 地域插屏限制检查
        if (!canShowInterstitial()) {
            LogX.e("AdManager", "showScheduledInterstitialAd: 目标城市插屏展示次数达到限制")
            showPending = false
            return
        }

        LogX.e("AdManager", "showScheduledInterstitialAd: 开始展示广告")
        pendingInterstitial = ad
        val showTime = System.currentTimeMillis()
        ad.setFullScreenVideoAdInteractionListener(ScheduledInterstitialListener(ad, activity, showTime))
        ad.showFullScreenVideoAd(activity)
    }

    fun goToMain(activity: AppCompatActivity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    fun countLocationShow() {
        if (RemoteControlApplication.isLocation) {
            val m = MMKV.g()
            val key = "location_interstitial_show_count"
            var c = m.e(key)
            c++
            m.h(c, key)
            LogX.e("AdManager", "目标城市插屏已展示次数=$c, 限制=$interstitialLimit")
        }
    }
}
