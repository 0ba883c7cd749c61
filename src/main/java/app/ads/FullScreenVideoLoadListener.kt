/*
 * Receives load results for a full-screen video ad used as a page interstitial, and reports each
 * outcome to the upload log, LogX and a MobclickAgent event tagged InterstitialFull. The ad is
 * shown only from the cache callback that carries the ad. It is skipped while
 * AdManager.rewardShowing is set, or when AdManager's count check or page-interval check refuses.
 * Otherwise an InterstitialAdListener is attached and the ad is shown on the given activity.
 */
package app.ads

import android.app.Activity

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.cysania.android.ktslwnykq.util.LogX
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

class FullScreenVideoLoadListener(
    val activity: Activity
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(code: Int, message: String?) {
        AdManager.uploadLog("AdSlot---开始加载插屏-失败$message")
        LogX.e("AdManager","onError: $code $message")
        val map: MutableMap<String, Any> = HashMap()
        map["ad_type"] = "InterstitialFull"
        MobclickAgent.onEventObject(activity, "LOAD_AD_FAIL", map)
    }

    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
        AdManager.uploadLog("AdSlot---开始加载插屏-成功")
        LogX.e("AdManager","onFullScreenVideoAdLoad: ")
        val map: MutableMap<String, Any> = HashMap()
        map["ad_type"] = "InterstitialFull"
        MobclickAgent.onEventObject(activity, "LOAD_AD_SUCCESS", map)
    }

    /**
     * The no-argument cache callback does nothing, so showing depends only on the overload below
     * that receives the ad.
     */
    override fun onFullScreenVideoCached() { }

    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        AdManager.uploadLog("AdSlot---开始加载插屏-渲染成功")
        if (AdManager.rewardShowing) {
            LogX.e("AdManager","激励视频正在展示，跳过页面插屏广告展示")
            return
        }
        if (activity != null && ad != null) {
            if (AdManager.rewardShowing) {
                LogX.e("AdManager","激励视频正在展示，跳过页面插屏广告展示")
                return
            }
            // 目标城市：页面插屏仅在允许的次数内展示，并且受页面间隔限制
            if (!AdManager.canShowInterstitial()) {
                AdManager.uploadLog("目标城市插屏展示次数达到限制")
            } else if (!AdManager.isPageIntervalPassed()) {
                AdManager.uploadLog("目标城市页面插屏展示间隔限制")
            } else {
                // This timestamp goes to InterstitialAdListener, so its callbacks can measure from
                // just before the show starts.
                val startTime = System.currentTimeMillis()
                // The interaction listener is attached before showFullScreenVideoAd, so it is in
                // place when the show begins.
                ad.setFullScreenVideoAdInteractionListener(InterstitialAdListener(ad, activity, startTime))
                ad.showFullScreenVideoAd(activity)
            }
        }
    }
}
