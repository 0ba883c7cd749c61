/*
 * Drives a projector remote screen: onCreate gives each control an ActivityClickListener with a
 * numeric code, preloads an interstitial and registers with EventBus, which onDestroy undoes. The
 * power button is the gate. While isOpen is false, every key handler only shows a toast. Turning
 * power on runs through a chain of dialogs (unlock, infrared check, edit confirm) whose buttons
 * call back into the public methods taking (Dialog, View). Confirming sets isOpen and, outside the
 * main flow, appends this remote once to the MMKV "masterBrands" JSON list, while leaving by back
 * or finishWithRefreshEvent posts a RemoteRefreshEvent tagged according to
 * RemoteControlApplication.isMain.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.R
import com.cysania.android.barcode.RemoteControlApplication
import app.ads.AdManager
import com.cysania.android.ktslwnykq.adapter.RemoteActionClickListener
import com.cysania.android.barcode.model.RemoteControlBean
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectorRemoteActivity : AppCompatActivity() {
    /**
     * Power state shown by btn_off. Only onEditDialogConfirm sets it true and only
     * onPowerButtonClick sets it false, and every key handler checks it first.
     */
    var isOpen: Boolean = false
    /**
     * Becomes true the first time the unlock dialog is shown, so that dialog appears at most once
     * per activity instance; later off-state power taps go straight to the infrared check.
     */
    var unlockOffered: Boolean = false
    /**
     * Guards the save in showAddSuccessDialog so this remote is written to "masterBrands" at most
     * once per activity instance, even if power is confirmed on several times.
     */
    var isadd: Boolean = false
    /**
     * Kept as a field because onPowerButtonClick and onEditDialogConfirm swap its icon; it is
     * assigned only in onCreate, so neither may run before that.
     */
    lateinit var btn_off: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_projector_remote)

        // The transparent status bar setting takes effect only once init() is called after it.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()

        val backButton = findViewById<ImageView>(R.id.projector_back)
        val volumeUpButton = findViewById<ImageView>(R.id.projector_volume_up)
        val channelUpButton = findViewById<ImageView>(R.id.projector_channel_up)
        val volumeDownButton = findViewById<ImageView>(R.id.projector_volume_down)
        val channelDownButton = findViewById<ImageView>(R.id.projector_channel_down)
        val backButtonAgain = findViewById<ImageView>(R.id.projector_back2)
        val drawingActionButton = findViewById<ImageView>(R.id.projector_drawing)
        val nameButton = findViewById<TextView>(R.id.projector_name)
        val leftButton = findViewById<ImageView>(R.id.projector_left)
        val rightButton = findViewById<ImageView>(R.id.projector_right)
        val confirmButton = findViewById<ImageView>(R.id.projector_confirm)
        val okButton = findViewById<ImageView>(R.id.projector_ok)
        val menuButton = findViewById<ImageView>(R.id.projector_menu)
        val keypadButton = findViewById<ImageView>(R.id.projector_keypad)
        btn_off = findViewById<ImageView>(R.id.btn_off)
        // Same view id as backButton, and a View keeps only one click listener, so the later
        // listener with code 1 replaces the one with code 12.
        val btn_back = findViewById<ImageView>(R.id.projector_back)
        backButton.setOnClickListener(ActivityClickListener(this, 12))
        val title = findViewById<TextView>(R.id.projector_title)
        // Falls back to a fixed default title when the launching intent has no "remotename" extra;
        // showAddSuccessDialog reads the same extra with the same default for the saved entry.
        var remotename = intent.getStringExtra("remotename") ?: "投影仪"
        title.text = remotename
        volumeUpButton.setOnClickListener(ActivityClickListener(this, 2))
        channelUpButton.setOnClickListener(ActivityClickListener(this, 3))
        volumeDownButton.setOnClickListener(
            ActivityClickListener(
                this,
                4
            )
        )
        channelDownButton.setOnClickListener(
            ActivityClickListener(
                this,
                5
            )
        )
        backButtonAgain.setOnClickListener(
            ActivityClickListener(
                this,
                6
            )
        )
        drawingActionButton.setOnClickListener(
            ActivityClickListener(
                this,
                7
            )
        )
        nameButton.setOnClickListener(ActivityClickListener(this, 8))
        leftButton.setOnClickListener(ActivityClickListener(this, 9))
        rightButton.setOnClickListener(ActivityClickListener(this, 10))

        confirmButton.setOnClickListener(ActivityClickListener(this, 13))
        okButton.setOnClickListener(ActivityClickListener(this, 14))
        menuButton.setOnClickListener(ActivityClickListener(this, 15))
        keypadButton.setOnClickListener(ActivityClickListener(this, 16))
        btn_off.setOnClickListener(ActivityClickListener(this, 0))
        btn_back.setOnClickListener(ActivityClickListener(this, 1))
        // Preloads an interstitial on entry. onEditDialogCancel and an InfraredUnavailableActivity
        // event load one again.
        AdManager.loadInterstitial(this)
        // Pairs with the unregister in onDestroy; without this, onMessageEvent never receives
        // events.
        EventBus.getDefault().register(this)
    }

    /**
     * Every key handler below shares this guard: with power off it shows the same toast and
     * returns.
     */
    fun onVolumeUpClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onChannelUpClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onVolumeDownClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onChannelDownClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onSecondBackClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onDrawingClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onNameClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onLeftClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onRightClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onConfirmClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onOkClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onMenuClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    fun onKeypadClick(view: View) {
        if (!isOpen) {
            Toast.makeText(
                this,
                "请先点击电源匹配并且打开开关",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
    }

    /**
     * Power toggle. When off, the first tap may open the unlock dialog, and only while unlockOffered is
     * still false and AdManager.logUploadEnabled is set; later taps go straight to the infrared
     * check. When on, a tap only switches state and icon back to off.
     */
    fun onPowerButtonClick(view: View) {
        if (!isOpen) {
            if (!unlockOffered && AdManager.logUploadEnabled) {
                unlockOffered = true
                showEditRemoteUnLocKDialog()
            } else {

                // The as? cast gives null if the service is missing or of another type; null and a
                // device without an emitter both lead to the infrared dialog.
                val consumerIrManager =
                    getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
                if (consumerIrManager == null || !consumerIrManager.hasIrEmitter()) {
                    showHongwaiDialog()
                } else {

                    showEditRemoteDialog()
                }
            }
            // Keeps the off-state path from falling through to the switch-off below; power turns
            // on only later, through onEditDialogConfirm.
            return
        }
        isOpen = false
        btn_off.setImageResource(R.mipmap.icon_power_off)
    }


    /**
     * Subscribers match the posted tag: "RemoteDashboardRefreshMain" when isMain is true,
     * "RemoteBrandListActivity" otherwise.
     */
    fun finishWithRefreshEvent(view: View) {
        if (RemoteControlApplication.isMain) {
            EventBus.getDefault()
                .post(RemoteRefreshEvent("RemoteDashboardRefreshMain"))
        } else {
            EventBus.getDefault()
                .post(RemoteRefreshEvent("RemoteBrandListActivity"))
        }
        finish()
    }

    fun finishActivity(view: View) {
        finish()
    }

    /**
     * Posts the same event as finishWithRefreshEvent, so leaving with the system back action
     * notifies subscribers the same way before the activity closes.
     */
    override fun onBackPressed() {
        if (RemoteControlApplication.isMain) {
            EventBus.getDefault()
                .post(RemoteRefreshEvent("RemoteDashboardRefreshMain"))
        } else {
            EventBus.getDefault()
                .post(RemoteRefreshEvent("RemoteBrandListActivity"))
        }
        super.onBackPressed()
    }

    /**
     * Shown when no IR emitter is found. Skip gets RemoteActionClickListener code 8, and save gets
     * ProjectorDialogActionListener code 1 bound to this activity.
     */
    private fun showHongwaiDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_hongwai)

        val window = dialog.window
        if (window != null) {
            // -1 is MATCH_PARENT, so the dialog fills the screen; the transparent drawable removes
            // the default dialog background.
            window.setLayout(-1, -1)
        }
        val window2 = dialog.window
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setTitle("")
        val button1: TextView = dialog.findViewById(R.id.tv_skip)
        val button2: TextView = dialog.findViewById(R.id.tv_save)


        button1.setOnClickListener(RemoteActionClickListener(dialog, 8))
        button2.setOnClickListener(ProjectorDialogActionListener(dialog, this, 1))

        dialog.show()
    }

    /**
     * Last step before power-on. Both buttons get ProjectorDialogActionListener bound to this
     * activity, with codes 2 and 3.
     */
    private fun showEditRemoteDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_remote)

        val window = dialog.window
        if (window != null) {
            window.setLayout(-1, -1)
        }
        val window2 = dialog.window
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setTitle("")
        val button1: TextView = dialog.findViewById(R.id.tv_skip)
        val button2: TextView = dialog.findViewById(R.id.tv_save)


        button1.setOnClickListener(ProjectorDialogActionListener(dialog, this, 2))
        button2.setOnClickListener(ProjectorDialogActionListener(dialog, this, 3))

        dialog.show()
    }

    /**
     * Dismisses and preloads another interstitial; isOpen stays false, so power remains off.
     */
    fun onEditDialogCancel(dialog: Dialog, view: View) {
        dialog.dismiss()
        AdManager.loadInterstitial(this)

    }

    /**
     * The dialog is dismissed right after the request call. Because unlockOffered is already true,
     * a later off-state power tap goes to the infrared check instead of this dialog.
     */
    fun unlockWithReward(dialog: Dialog, view: View) {
        AdManager.loadRewardAd(
            this,
            com.baidu.cesium.c.a.f_2.rewardSlotId,
            object : AdManager.RewardAdCallback {
                override fun onVideoComplete() {

                }

                override fun onAdClosed(isRewardValid: Boolean) {

                }

            })
        dialog.dismiss()
    }

    /**
     * The only path that sets isOpen. The add-success dialog, with its save step, follows only
     * when isMain is false.
     */
    fun onEditDialogConfirm(dialog: Dialog, view: View) {
        dialog.dismiss()
        isOpen = true
        btn_off.setImageResource(R.mipmap.icon_power_on)

        if (!RemoteControlApplication.isMain) {
            showAddSuccessDialog()
        }

    }

    /**
     * Reads the stored JSON list, appends RemoteControlBean(3, name, 1) and writes the list back.
     * The success dialog is shown on every call, even when isadd skips the save.
     */
    private fun showAddSuccessDialog() {
        if (!isadd) {
            var remotename = intent.getStringExtra("remotename") ?: "投影仪"
            val bean = RemoteControlBean(3, remotename, 1)
            // decodeString gives null when the key was never written. Example: nothing stored
            // becomes [bean]; a stored [A] becomes [A, bean].
            val listJson = MMKV.defaultMMKV().decodeString("masterBrands")
            val type = object : TypeToken<List<RemoteControlBean>>() {}.type
            if (listJson == null) {
                // 如果没有存储列表，则创建一个新的列表并添加bean
                val newList = listOf<RemoteControlBean>(bean)
                val json = Gson().toJson(newList)
                MMKV.defaultMMKV().encode("masterBrands", json)
            } else {
                // 如果列表已存在，则先转换为MutableList再添加bean
                val newList = Gson().fromJson<List<RemoteControlBean>>(listJson, type).toMutableList()
                newList.add(bean)
                val json = Gson().toJson(newList)
                MMKV.defaultMMKV().encode("masterBrands", json)
            }
            // Set only after the write, so a failed parse leaves it false and a later call tries
            // again.
            isadd = true
        }
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_remote_add_sucess)

        val window = dialog.window
        if (window != null) {
            window.setLayout(-1, -1)
        }
        val window2 = dialog.window
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent)
        }
        dialog.setTitle("")
        // The confirm control here is a LinearLayout that reuses the id tv_save; it gets
        // RemoteActionClickListener code 7.
        val button1: LinearLayout = dialog.findViewById(R.id.tv_save)
        button1.setOnClickListener(RemoteActionClickListener(dialog, 7))

        dialog.show()
    }
    /**
     * Dismisses the dialog before starting InfraredUnavailableActivity. A later event tagged
     * "InfraredUnavailableActivity" makes onMessageEvent reload the interstitial.
     */
    fun openInfraredUnavailable(dialog: Dialog, view: View) {
        dialog.dismiss()
        startActivity(Intent(this, InfraredUnavailableActivity::class.java))

    }

    /**
     * Skip gets ActivityClickListener code 11 bound to the activity rather than the dialog, and
     * save uses the two-argument ProjectorDialogActionListener constructor. Unlike the other
     * dialogs, no title is set.
     */
    private fun showEditRemoteUnLocKDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_remote_unlock)

        val window = dialog.window
        if (window != null) {
            window.setLayout(-1, -1)
        }
        val window2 = dialog.window
        if (window2 != null) {
            window2.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val button1: TextView = dialog.findViewById(R.id.tv_skip)
        val button2: TextView = dialog.findViewById(R.id.tv_save)
        button1.setOnClickListener(ActivityClickListener(this, 11))
        button2.setOnClickListener(ProjectorDialogActionListener(this, dialog))
        dialog.show()
    }

    /**
     * Finishes the screen without posting a RemoteRefreshEvent, unlike finishWithRefreshEvent and
     * back.
     */
    fun onUnlockSkipClick(view: View) {
        finish()
    }

    /**
     * MAIN mode delivers on the main thread. Only the "InfraredUnavailableActivity" tag triggers
     * an action; every other tag is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        if (event.type == "InfraredUnavailableActivity") {
            AdManager.loadInterstitial(this)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate, so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this)

    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissHongwaiDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
