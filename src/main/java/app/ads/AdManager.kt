package app.ads

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.mediation.MediationAdSlot
import com.baidu.cesium.c.a.f_2
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.cysania.android.barcode.MainActivity
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryDispatcher
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryLazies
import com.cysania.android.ktslwnykq.network.telemetry.TelemetryUploadManager
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

object AdManager {

    var adEnabled = true

    // 日志开关
    @JvmField var logUploadEnabled = false

    var splashLimit = 0
    var interstitialLimit = 0
    var nativeLimit = 1
    var rewardLimit = 1

    // 激励广告开关：服务端下发的激励次数限制大于 0 时开启
    @JvmStatic val rewardAdEnabled: Boolean
        get() = rewardLimit > 0

    // 页面插屏限制
    var pageLimitEnabled: Int = 1  // 为0时启用时间间隔限制
    var pageIntervalMs: Long = 30 * 1000L  // 时间间隔毫秒数，默认30秒

    val activityNames = HashSet<String>()
    var onlyShowOnce = false

    lateinit var telemetryManager : TelemetryUploadManager
    var lastLabel = ""
    var lastPageShowTime: Long = 0

    val splashCount = AtomicInteger(0)
    var loadCount = 0
    var featureFlag = false
    var optionFlag = false
    val recordSet = HashSet<Any>()

    init {
        // 日志上传
        telemetryManager = TelemetryLazies.uploadManager.value as TelemetryUploadManager
    }

    @JvmStatic fun loadInterstitial(activity: Activity) {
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

        val building = !MMKV.defaultMMKV().decodeBool("ecpmswitch")

        if (building) {
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
            mTTAdNative.loadFullScreenVideoAd(buildInterstitialAdSlot(), FullScreenVideoLoadListener(activity))

            val map = HashMap<String, Any>()
            map["ad_type"] = "InterstitialFull"
            MobclickAgent.onEventObject(activity, "LOAD_AD", map)
        }
    }

    /**
     * 加载开屏广告
     */
    @JvmStatic fun loadSplashAd(activity: AppCompatActivity, flContainer: FrameLayout?, codeId: String?) {
        uploadLog("AdSlot---开始加载开屏")

        if (RemoteControlApplication.isLocation) {
            if (MMKV.defaultMMKV().decodeInt("location_splash_show_count") >= splashLimit) {
                uploadLog("目标城市开屏展示次数达到限制");
                goToMain(activity)
                return
            }
        }
        
        if (MMKV.defaultMMKV().decodeBool("ecpmswitch")) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
            return
        }

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val slotId = if (TextUtils.isEmpty(codeId)) f_2.splashSlotId else codeId
        val adLoadType = TTAdLoadType.UNKNOWN
        val width = activity.applicationContext.resources.displayMetrics.widthPixels
        val height = activity.applicationContext.resources.displayMetrics.heightPixels
        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setAdCount(1)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(0.0f, 0.0f)
            .setUserID("defaultUser")
            .setOrientation(2)
            .setAdLoadType(adLoadType)
            .build()
        mTTAdNative.loadSplashAd(adSlot, SplashLoadListener(activity, flContainer), 3000)

        val map = HashMap<String, Any>()
        map["ad_type"] = "Splash"
        MobclickAgent.onEventObject(activity, "LOAD_AD", map)
    }


    /**
     * 加载信息流广告
     */
    @JvmStatic fun loadNativeAd(activity: FragmentActivity, mFeedContainer: FrameLayout?) {
        if (RemoteControlApplication.isLocation) {
            mFeedContainer?.removeAllViews()
            uploadLog("目标城市不展示信息流广告");
            return
        }
        
        if (MMKV.defaultMMKV().decodeBool("ecpmswitch")) {
            return
        }

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adLoadType = TTAdLoadType.UNKNOWN
        val slotId = f_2.nativeSlotId
        val resources = activity.resources
        val density = resources.displayMetrics.density
        val deviceWidthPx = resources.displayMetrics.widthPixels
        val valueDp = deviceWidthPx / (if (density <= 0f) 1f else density) + 0.5f

        val map = HashMap<Any?, Any?>()
        val adSlotExtra = MediationAdSlot()
        adSlotExtra.extraObject = map
        adSlotExtra.rewardName = ""
        adSlotExtra.shakeViewWidth = 80.0f
        adSlotExtra.shakeViewHeight = 80.0f
        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setExpressViewAcceptedSize(valueDp, 0.0f)
            .setUserID("defaultUser")
            .setOrientation(2)
            .setAdLoadType(adLoadType)
            .setMediationAdSlot(adSlotExtra)
            .build()

        mTTAdNative.loadFeedAd(adSlot, FeedAdLoader(activity, mFeedContainer))

        val eventMap = HashMap<String, Any>()
        eventMap["ad_type"] = "Native"
        MobclickAgent.onEventObject(activity, "LOAD_AD", eventMap)
    }

    /**
     * 加载激励广告
     */
    fun loadRewardAd(activity: FragmentActivity, codeId: String?, callback: RewardAdCallback) {
        if (MMKV.defaultMMKV().decodeBool("ecpmswitch")) {
            return
        }

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val slotId = if (TextUtils.isEmpty(codeId)) f_2.rewardSlotId else codeId
        val adLoadType = TTAdLoadType.UNKNOWN
        val map = HashMap<Any?, Any?>()
        val adSlotExtra = MediationAdSlot()
        adSlotExtra.extraObject = map
        adSlotExtra.rewardName = ""
        adSlotExtra.shakeViewWidth = 80.0f
        adSlotExtra.shakeViewHeight = 80.0f
        val adSlot = AdSlot.Builder()
            .setCodeId(slotId)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setExpressViewAcceptedSize(0.0f, 0.0f)
            .setUserID("defaultUser")
            .setOrientation(1)
            .setAdLoadType(adLoadType)
            .setMediationAdSlot(adSlotExtra)
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, RewardVideoListener(activity, callback))
    }

    /**
     * 停止定时展示插屏广告
     */
    @JvmStatic fun stopScheduledInterstitial() {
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
    @JvmStatic fun resumeScheduledInterstitial() {
        if (!scheduleRunning) return
        val handler = scheduleHandler ?: return
        val task = scheduleTask ?: return
        handler.removeCallbacks(task)
        scheduledAdShowing = false
        scheduledInterstitialAd = null
        handler.postDelayed(task, scheduleIntervalMs)
        LogX.e("AdManager", "恢复定时插屏广告循环，间隔: ${scheduleIntervalMs}ms")
    }

    @JvmStatic fun uploadLog(message: String) {
        if (message.contains("AdSlot") && !logUploadEnabled) {
            return
        }
        LogX.e("AdManager", "开始上传日志，IP地址: $message")
        telemetryManager.uploadLog(message, kotlin.time.a_2(6), kotlin.time.a_2(7), TelemetryDispatcher(3))

        Handler(Looper.getMainLooper()).postDelayed(v3.RetryRunnable(message, 4), 5000L)
    }

    // 创建插屏广告广告位
    @JvmStatic fun buildInterstitialAdSlot(): AdSlot {
        val adLoadType = TTAdLoadType.UNKNOWN
        val mCodeId = f_2.interstitialSlotId
        val map = HashMap<Any?, Any?>()
        val adSlotExtra = MediationAdSlot()
        adSlotExtra.extraObject = map
        adSlotExtra.rewardName = ""
        adSlotExtra.shakeViewWidth = 80.0f
        adSlotExtra.shakeViewHeight = 80.0f
        return AdSlot.Builder()
            .setCodeId(mCodeId)
            .setAdCount(1)
            .setImageAcceptedSize(640, 320)
            .setExpressViewAcceptedSize(0.0f, 0.0f)
            .setUserID("defaultUser")
            .setOrientation(1)
            .setAdLoadType(adLoadType)
            .setMediationAdSlot(adSlotExtra)
            .build()
    }

    var scheduleCount = 0

    @JvmField var scheduleHandler: Handler? = null
    @JvmField var scheduleTask: ScheduledInterstitialTask? = null
    @JvmField var targetActivity: Activity? = null
    @JvmField var scheduleRunning = false
    @JvmField var scheduleIntervalMs: Long = 5000
    @JvmField var scheduledAdShowing = false
    @JvmField var scheduledInterstitialAd: TTFullScreenVideoAd? = null
    @JvmField var stackedAds = false

    @JvmField var rewardShowing = false

    // 检查是否可以展示插屏广告（地区展示限制）
    @JvmStatic fun canShowInterstitial(): Boolean {
        return if (!RemoteControlApplication.isLocation) true else MMKV.defaultMMKV().decodeInt("location_interstitial_show_count") < interstitialLimit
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
    @JvmStatic fun showScheduledInterstitial(ad: TTFullScreenVideoAd?) {
        // 激励视频正在展示，跳过插屏广告展示
        if (rewardShowing) {
            LogX.e("AdManager", "showScheduledInterstitialAd: 激励视频正在展示，跳过插屏广告展示")
            scheduledAdShowing = false
            return
        }

        val activity = targetActivity

        if (activity == null || ad == null || activity.isFinishing) {
            LogX.e("AdManager", "showScheduledInterstitialAd: 无法展示广告 targetActivity=$activity, isFinishing=${activity != null && activity.isFinishing}")
            scheduledAdShowing = false
            val handler = scheduleHandler
            val task = scheduleTask
            if (!stackedAds && scheduleRunning && handler != null && task != null) {
                LogX.e("AdManager", "无法展示广告，安排下一次定时广告展示")
                handler.postDelayed(task, scheduleIntervalMs)
            }
            return
        }

        // 地域插屏限制检查
        if (!canShowInterstitial()) {
            LogX.e("AdManager", "showScheduledInterstitialAd: 目标城市插屏展示次数达到限制")
            scheduledAdShowing = false
            return
        }

        LogX.e("AdManager", "showScheduledInterstitialAd: 开始展示广告")
        scheduledInterstitialAd = ad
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
            val mmkv = MMKV.defaultMMKV()
            val key = "location_interstitial_show_count"
            var count = mmkv.decodeInt(key)
            count++
            mmkv.encode(key, count)
            LogX.e("AdManager", "目标城市插屏已展示次数=$count, 限制=$interstitialLimit")
        }
    }

    /**
     * 启动定时插屏广告循环：在目标 Activity 上每隔 scheduleIntervalMs 加载并展示一次插屏
     */
    @JvmStatic fun startScheduledInterstitial(activity: Activity) {
        stopScheduledInterstitial()
        targetActivity = activity
        scheduleHandler = Handler(Looper.getMainLooper())
        scheduleTask = ScheduledInterstitialTask()
        scheduleRunning = true
        scheduleHandler!!.postDelayed(scheduleTask!!, scheduleIntervalMs)
    }

    /**
     * Callback for a rewarded ad; onAdClosed reports a boolean result when the ad closes.
     */
    interface RewardAdCallback {
        fun onAdClosed(isRewardValid: Boolean)

        fun onVideoComplete()
    }
}
