/*
 * Shows the no-emitter page; both exits post the same RemoteRefreshEvent before leaving, and the
 * buy key asks before going to the store.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.app.AlertDialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.helpers.MarketClickListener
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.cysania.android.ktslwnykq.databinding.ActivityHongWaiBinding

import org.greenrobot.eventbus.EventBus

/**
 * The "no infrared emitter" page the remote screens open: its button offers the store page of an
 * external emitter (MarketClickListener); leaving tells the remote screen, which loads an
 * interstitial on that event.
 */
class InfraredUnavailableActivity : AppCompatActivity() {
    lateinit var binding: ActivityHongWaiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHongWaiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        // Back arrow and buy text share one listener class, told apart by 0 and 1.
        binding.ivBack.setOnClickListener(InfraredNavClickListener(this, 0))
        binding.tvBuy.setOnClickListener(InfraredNavClickListener(this, 1))
    }

    /**
     * System back posts the event too, so FanRemoteActivity loads its interstitial whichever way
     * the user leaves.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(RemoteRefreshEvent("InfraredUnavailableActivity"))
        super.onBackPressed()
    }

    fun onBackClick(view: View) {
        EventBus.getDefault().post(RemoteRefreshEvent("InfraredUnavailableActivity"))
        finish()
    }

    fun onBuyClick(view: View) {
        // A confirm dialog comes first; 前往 hands off to MarketClickListener, while 取消 has no
        // listener and only closes the dialog.
        AlertDialog.Builder(this)
            .setMessage("手机没有红外发射器，可外接红外遥控器后使用，是否前往应用商店查看？")
            .setPositiveButton("前往", MarketClickListener(this))
            .setNegativeButton("取消", null)
            .show()
    }
}
