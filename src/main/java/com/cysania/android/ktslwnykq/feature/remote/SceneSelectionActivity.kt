/*
 * Lets the user pick one of three scenes, then opens RemoteBrandListActivity with the "type" and
 * "remote_type" extras it was started with plus a scene_type. The root view is drawn edge to edge
 * and padded by the system bar insets. The activity listens on the default EventBus from onCreate
 * until onDestroy. It loads an interstitial at creation and again on a "SceneSelectionActivity"
 * event. It posts RemoteRefreshEvent("AddRemoteDeviceActivity") when it is closed through
 * onCloseClick or back.
 */
package com.cysania.android.ktslwnykq.feature.remote

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.R
import com.cysania.android.barcode.model.RemoteRefreshEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SceneSelectionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_scene_selection)

        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()


        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Once edge-to-edge is enabled, this padding keeps content out from under the status
            // and navigation bars; the insets are returned unconsumed.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val three = findViewById<ImageView>(R.id.three)
        val two = findViewById<ImageView>(R.id.two)
        val one = findViewById<ImageView>(R.id.one)

        // The three scene images and addBtn each get a listener built with this activity and a
        // distinct index from 0 to 3.
        three.setOnClickListener(SceneSelectionClickListener(this, 0))
        two.setOnClickListener(SceneSelectionClickListener(this, 1))
        one.setOnClickListener(SceneSelectionClickListener(this, 2))

        AdManager.loadInterstitial(this)
        // Registration lasts until onDestroy, so events still arrive while RemoteBrandListActivity
        // is on top.
        EventBus.getDefault().register(this)

        val addBtn = findViewById<ImageView>(R.id.addBtn)
        addBtn.setOnClickListener(SceneSelectionClickListener(this, 3))

    }

    // All three scene buttons forward the incoming "type" and "remote_type" (0 if absent) and
    // differ only in scene_type: 3, 2 or 1.
    fun onSchoolClick(view: View) {
        val intent = Intent(this, RemoteBrandListActivity::class.java)
        intent.putExtra("type", getIntent().getIntExtra("type", 0))
        intent.putExtra("remote_type", getIntent().getIntExtra("remote_type", 0))
        intent.putExtra("scene_type", 3)
        startActivity(intent)
    }

    fun onOfficeClick(view: View) {
        val intent = Intent(this, RemoteBrandListActivity::class.java)
        intent.putExtra("type", getIntent().getIntExtra("type", 0))
        intent.putExtra("remote_type", getIntent().getIntExtra("remote_type", 0))
        intent.putExtra("scene_type", 2)
        startActivity(intent)
    }

    fun onHomeClick(view: View) {
        val intent = Intent(this, RemoteBrandListActivity::class.java)
        intent.putExtra("type", getIntent().getIntExtra("type", 0))
        intent.putExtra("remote_type", getIntent().getIntExtra("remote_type", 0))
        intent.putExtra("scene_type", 1)
        startActivity(intent)
    }

    fun onCloseClick(view: View) {
        // Posting before finish() lets subscribers react while this screen closes; onBackPressed
        // posts the same event, so both ways out behave alike.
        EventBus.getDefault().post(RemoteRefreshEvent("AddRemoteDeviceActivity"))
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        // 处理接收到的事件
        if (event.type == "SceneSelectionActivity") {
            // Only events typed "SceneSelectionActivity" start a load; every other
            // RemoteRefreshEvent type is ignored here.
            AdManager.loadInterstitial(this)
        }
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(RemoteRefreshEvent("AddRemoteDeviceActivity"))
        super.onBackPressed()
    }
}
