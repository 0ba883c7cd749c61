/*
 * Receives load and render results for the splash ad and decides whether to show it or move on
 * through AdManager.goToMain. AdManager.splashCount is shared with SplashShowListener and drives
 * both the retry after a load failure and the cap on counted splash shows. When the location flag
 * is set, the persisted location_splash_show_count must stay below AdManager.splashLimit before a
 * show is allowed. A shown ad gets a SplashShowListener, which decides where to go after close.
 */
package app.ads

import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.CSJAdError
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.util.LogX
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

import com.baidu.cesium.c.a.f_2

class SplashLoadListener(
    val activity: AppCompatActivity,
    val container: FrameLayout?
) : TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        LogX.e("AdManager","onSplashLoadSuccess: ")
        val map = HashMap<String, Any>()
        map["ad_type"] = "Splash"
        MobclickAgent.onEventObject(activity, "LOAD_AD_SUCCESS", map)
        AdManager.uploadLog("AdSlot---开始加载开屏-成功")
    }
    override fun onSplashLoadFail(error: CSJAdError) {
        LogX.e("AdManager","onSplashLoadFail: ${error.msg}")
        AdManager.uploadLog("AdSlot---开始加载开屏-失败${error.msg}")
        // The retry depends on the starting value of AdManager.splashCount. Only a value of -1
        // before this failure makes cnt 0 and reloads with f_2.splashSlotId; any other value falls
        // through to the main screen.
        val cnt = AdManager.splashCount.incrementAndGet()
        if (cnt == 0) {
            // The retry reuses the same activity and container and takes the slot id from
            // f_2.splashSlotId.
            AdManager.loadSplashAd(activity, container, f_2.splashSlotId)
        } else {
            // AdStats.record runs only on a final failure, here or after a render failure, never
            // on the retry path.
            AdStats.record()
            val map = HashMap<String, Any>()
            map["ad_type"] = "Splash"
            MobclickAgent.onEventObject(activity, "LOAD_AD_FAIL", map)
            AdManager.goToMain(activity)
        }
    }
    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError) {
        LogX.e("AdManager","onSplashRenderFail: ${error.code} ${error.msg}")
        AdManager.uploadLog("AdSlot---开始加载开屏-成功-渲染开屏失败${error.msg}")
        // Unlike a load failure, a render failure is not retried and goes straight to the main
        // screen.
        AdStats.record()
        AdManager.goToMain(activity)
    }
    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        AdManager.uploadLog("AdSlot---开始加载开屏-成功-渲染开屏成功")
        // A null ad or null container does nothing here, so no navigation starts from this
        // callback in that case.
        ad?.let { ad ->
            if (container != null) {
                val cnt = AdManager.splashCount.get()
                // Once two splash shows are counted, later render successes go straight on. The
                // increment below is what SplashShowListener reads to decide where to go after
                // close.
                if (cnt < 2) {
                    val canShow = if (RemoteControlApplication.isLocation) {
                        // With splashLimit 3, stored counts of 0 to 2 allow a show and 3 blocks
                        // it. The count itself is raised in SplashShowListener.onSplashAdShow, not
                        // here.
                        MMKV.defaultMMKV().decodeInt("location_splash_show_count") < AdManager.splashLimit
                    } else true
                    if (canShow) {
                        AdManager.splashCount.incrementAndGet()
                        val startTime = System.currentTimeMillis()
                        // The listener gets a start time taken just before the show, which it uses
                        // for the duration event on close.
                        ad.setSplashAdListener(SplashShowListener(ad, activity, startTime))
                        // f_2.dismissDialog runs only on the path that shows the ad, right before
                        // the splash view is added to the container.
                        f_2.dismissDialog()
                        ad.showSplashView(container)
                    } else {
                        AdManager.uploadLog("目标城市开屏展示次数达到限制")
                        AdManager.goToMain(activity)
                    }
                } else {
                    AdManager.goToMain(activity)
                }
            }
        }
    }

}
