/*
 * Shows a tabbed pager of remote scenes and starts interstitial ad loads at several points.
 * onCreate styles the status bar, binds a ViewPager2 to a TabLayout, makes the add button open
 * SavedRemotesActivity, and registers with the default EventBus, which onDestroy undoes.
 * Interstitials load once at creation, on each tab selection, and when a RemoteRefreshEvent
 * arrives with a matching type. SavedRemotesActivity posts one of these when it is left by its add
 * button or by back.
 */
package com.cysania.android.ktslwnykq.feature.remote

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.compat.workaround.a_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.R
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.adapter.RemoteScenePagerAdapter
import com.cysania.android.barcode.model.RemoteRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RemoteDashboardActivity : AppCompatActivity() {
    /**
     * Six tab titles handed to the pager adapter; configureSceneTab reads each label back from the
     * adapter by position.
     */
    private val tabTitles = listOf("全部", "主卧", "厨房", "客厅", "办公室", "教室")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_dashboard)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()

        val viewPager: ViewPager2 = findViewById(R.id.vp2)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        val addButton: ImageView = findViewById(R.id.addIv)
        val container: FrameLayout = findViewById(R.id.container)

        val adapter = RemoteScenePagerAdapter(this, tabTitles)
        viewPager.adapter = adapter

        // attach() has to come after viewPager.adapter is set, because TabLayoutMediator needs an
        // adapter when it attaches; from then on it keeps tabs and pages in step.
        TabLayoutMediator(tabLayout, viewPager, a_2(11, adapter)).attach()

        addButton.setOnClickListener {
            val intent = Intent(this, SavedRemotesActivity::class.java)
            startActivity(intent)
        }

        tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
                // Runs for every newly selected tab, including selections caused by swiping the
                // pager, but not when the current tab is tapped again.
                AdManager.loadInterstitial(this@RemoteDashboardActivity)
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}
        })
        AdManager.loadInterstitial(this)

        // Registered in onCreate and released only in onDestroy, so the activity still gets events
        // while SavedRemotesActivity sits on top of it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        // 处理接收到的事件
        if (event.type == "RemoteDashboardActivity") {
            AdManager.loadInterstitial(this)
        }

        if (event.type == "RemoteDashboardRefreshMain") {
            // The application-wide isMain flag is cleared before loading, so repeated
            // "RemoteDashboardRefreshMain" events cause at most one load until the flag is set
            // again.
            if (RemoteControlApplication.isMain){
                RemoteControlApplication.isMain = false
                AdManager.loadInterstitial(this)
            }
        }

    }

    companion object {
        /** Labels the tab at position with the adapter's title for that page. */
        @JvmStatic
        fun configureSceneTab(adapter: RemoteScenePagerAdapter, tab: TabLayout.Tab, position: Int) {
            tab.text = adapter.getTabTitle(position)
        }
    }
}
