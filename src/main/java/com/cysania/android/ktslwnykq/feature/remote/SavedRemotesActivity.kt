package com.cysania.android.ktslwnykq.feature.remote

import app.ads.AdManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
        binding.localPageTv.setOnClickListener {
            val intent = Intent(this, BrowserActivity::class.java)
            // BrowserActivity reads the page to show from the "url" extra.
            intent.putExtra("url", "file:///android_asset/rr.html")
            startActivity(intent)
        }
        binding.privacyTv.setOnClickListener {
            // 使用通用浏览器打开隐私政策
            val intent = Intent(this, BrowserActivity::class.java)
            intent.putExtra("url", "https://policy.example/interfacedata/privacy-policy-215.html")
            startActivity(intent)
        }
        binding.appInfoTv.setOnClickListener {
            val intent = Intent(this, AppInfoActivity::class.java)
            startActivity(intent)
        }
        binding.detailsTv.setOnClickListener {
            // startActivity throws if no activity handles this action. The error is only logged
            // and nothing opens.
            try {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // This opens the system app-details screen for the package named in this string.
                intent.data = Uri.parse("package:" + packageName)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding.addBtn.setOnClickListener {
            // This type matches the check in RemoteDashboardActivity, so closing by this button or
            // by back both trigger its interstitial load.
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteDashboardActivity"))
            finish()
        }

        AdManager.loadInterstitial(this)
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(RemoteRefreshEvent("RemoteDashboardActivity"))
        super.onBackPressed()
    }
}
