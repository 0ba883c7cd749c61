/*
 * A settings-style screen whose rows open a bundled HTML page, a privacy policy page, an app info
 * screen and the system app details settings, while its add button closes it. Each clickable view
 * gets a SavedRemotesClickListener built with this activity and its own index. The static
 * companion handlers receive the activity as a parameter. Leaving by the add button or by back
 * posts RemoteRefreshEvent("RemoteDashboardActivity"), and RemoteDashboardActivity answers it by
 * loading an interstitial.
 */
package com.cysania.android.ktslwnykq.feature.remote

import app.ads.AdManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.AppInfoActivity
import com.cysania.android.barcode.BrowserActivity
import com.cysania.android.ktslwnykq.databinding.ActivityMineBinding
import com.cysania.android.barcode.model.RemoteRefreshEvent
import org.greenrobot.eventbus.EventBus

class SavedRemotesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()

        initView()
    }

    private fun initView() {
        // Indices 0 to 4 are each used once, one per view.
        binding.localPageTv.setOnClickListener(SavedRemotesClickListener(this, 0))
        binding.privacyTv.setOnClickListener(SavedRemotesClickListener(this, 4))
        binding.appInfoTv.setOnClickListener(SavedRemotesClickListener(this, 1))
        binding.detailsTv.setOnClickListener(SavedRemotesClickListener(this, 2))
        binding.addBtn.setOnClickListener(SavedRemotesClickListener(this, 3))

        AdManager.loadInterstitial(this)
    }

    companion object {
        @JvmStatic
        fun onLocalPageClick(activity: SavedRemotesActivity, view: View) {
            val intent = Intent(activity, BrowserActivity::class.java)
            // BrowserActivity receives the page address under the "url" extra; here it points to a
            // page shipped in the app's assets.
            intent.putExtra("url", "file:///android_asset/rr.html")
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onPrivacyClick(activity: SavedRemotesActivity, view: View) {
            // 使用通用浏览器打开隐私政策
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("url", "https://policy.example/interfacedata/privacy-policy-215.html")
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onAppInfoClick(activity: SavedRemotesActivity, view: View) {
            val intent = Intent(activity, AppInfoActivity::class.java)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onDetailsClick(activity: SavedRemotesActivity, view: View) {
            // Any failure to start the settings screen, for example when no activity handles the
            // action, is caught, so the tap logs a stack trace instead of crashing.
            try {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" scheme together with this app's package name chooses which app's
                // details page opens.
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun onAddClick(activity: SavedRemotesActivity, view: View) {
            // Posted before finish() so the dashboard, still registered underneath, can react
            // while this screen closes.
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteDashboardActivity"))
            activity.finish()
        }
    }

    override fun onBackPressed() {
        // Posts the same event as onAddClick, so leaving by back or by the add button has the same
        // effect on the dashboard.
        EventBus.getDefault().post(RemoteRefreshEvent("RemoteDashboardActivity"))
        super.onBackPressed()
    }
}
