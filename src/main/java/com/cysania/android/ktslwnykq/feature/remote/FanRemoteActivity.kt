/*
 * Drives a fan remote whose state lives only in this activity: isOpen gates speed, mode, swing and
 * timer, and turns true only in onEditDialogConfirm, while the power key first passes an optional
 * unlock dialog and an infrared-emitter check. The handlers here only change labels and selection
 * states on screen. When the fan is confirmed outside the main flow, the remote is appended once
 * to the JSON list in MMKV under masterBrands, and leaving posts a RemoteRefreshEvent.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.ads.AdManager
import com.baidu.cesium.c.a.f_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.cysania.android.barcode.R
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.barcode.model.RemoteControlBean
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.cysania.android.ktslwnykq.adapter.RemoteActionClickListener
import com.cysania.android.ktslwnykq.databinding.ActivityFanRemoteBinding
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fan remote, in the pattern of the air-conditioner screen: power pairing behind the unlock
 * dialog and the infrared check, speed 1-5 on the RemoteSeekBar, mode, swing and timer keys that
 * only act while the fan is on.
 */
class FanRemoteActivity : AppCompatActivity() {
    lateinit var binding: ActivityFanRemoteBinding
    /**
     * Whether the fan is on; only onEditDialogConfirm sets it true, and the power key sets it
     * false.
     */
    var isOpen = false
    /**
     * Guards the save in showAddSuccessDialog so one activity instance appends its remote at most
     * once.
     */
    var isadd = false
    /**
     * Set on the first off-state power tap that shows the unlock dialog, so later taps go straight
     * to the infrared check.
     */
    var unlockOffered = false
    /**
     * Kept so onTimerChoice can close the timer dialog a choice came from; it points at the latest
     * dialog shown.
     */
    var timerDialog: Dialog? = null
    /**
     * Index 0, 自然风, is the default and the only mode whose icon shows unselected.
     */
    private val modes = arrayOf("自然风", "睡眠风", "正常风")
    private var modeIndex = 0
    /**
     * Starts at 3 and follows the seek bar's step while the fan is on; the label shows it as 3档.
     */
    private var speed = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFanRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()

        // Falls back to 风扇 when the intent carries no remotename; showAddSuccessDialog uses the
        // same fallback for the saved name.
        binding.tvRemotename.text = intent.getStringExtra("remotename") ?: "风扇"
        binding.tvMode.text = modes[modeIndex]
        binding.tvSpeed.text = "${speed}档"
        // Example: off at speed 3, a drag to 5 toasts and snaps the bar back to 3; on, the same
        // drag sets speed 5 and the label to 5档.
        binding.speedBar.setOnProgressChangeListener { step ->
            if (!isOpen) {
                // While off, a drag is undone: the bar goes back to the speed the label shows.
                if (step.toInt() != speed) {
                    // Only a step that differs from speed toasts, so a reset reported back through
                    // this listener passes silently.
                    Toast.makeText(this, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                    binding.speedBar.setProgress(speed.toFloat())
                }
            } else {
                speed = step.toInt()
                binding.tvSpeed.text = "${speed}档"
            }
        }
        // Mode and swing listeners get their own icon and label views along with this activity.
        binding.btnMode.setOnClickListener(RemoteDeviceItemClickListener(1, this, binding.ivMode, binding.tvMode))
        binding.btnSwing.setOnClickListener(RemoteDeviceItemClickListener(0, this, binding.ivSwing, binding.tvSwing))
        binding.btnTimer.setOnClickListener {
            if (!isOpen) {
                Toast.makeText(this, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showTimerDialog()
        }
        binding.btnOff.setOnClickListener(FanRemoteClickListener(this, 0))
        binding.ivBack.setOnClickListener(FanRemoteClickListener(this, 1))
        AdManager.loadInterstitial(this)
        // Registered here and unregistered in onDestroy, so onMessageEvent runs only while this
        // screen exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** The same refresh event as the back button, so both exits notify the previous screen. */
    override fun onBackPressed() {
        postRefreshEvent()
        super.onBackPressed()
    }

    /**
     * The event type string names the screen to refresh: the main dashboard when
     * RemoteControlApplication.isMain is true, otherwise the brand list.
     */
    private fun postRefreshEvent() {
        if (RemoteControlApplication.isMain) {
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteDashboardRefreshMain"))
        } else {
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteBrandListActivity"))
        }
    }

    fun onBackClick(view: View) {
        postRefreshEvent()
        finish()
    }

    /**
     * While off, the first tap shows the unlock dialog when log upload is enabled; later taps go to
     * the infrared check. While on, a tap switches the fan off.
     */
    fun onPowerClick(view: View) {
        if (!isOpen) {
            // When log upload is off, the unlock step is skipped entirely and even the first tap
            // checks for an emitter.
            if (unlockOffered || !AdManager.logUploadEnabled) {
                val irManager = getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
                if (irManager?.hasIrEmitter() == true) {
                    showDeviceOpenDialog()
                } else {
                    showInfraredUnavailableDialog()
                }
            } else {
                unlockOffered = true
                showUnlockDialog()
            }
        } else {
            // Switching off clears the timer key back to 定时 but keeps the speed, mode and swing
            // shown.
            isOpen = false
            binding.btnOff.setImageResource(R.drawable.switch_off)
            binding.ivTimer.isSelected = false
            binding.tvTimer.text = "定时"
        }
    }

    /** Steps through the fan modes. */
    fun onModeClick(ivMode: ImageView, tvMode: TextView, view: View) {
        if (!isOpen) {
            Toast.makeText(this, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
            return
        }
        // Wraps around: from 正常风 at index 2, (2 + 1) % 3 gives 0, back to 自然风 with the icon
        // unselected.
        modeIndex = (modeIndex + 1) % modes.size
        tvMode.text = modes[modeIndex]
        ivMode.isSelected = modeIndex != 0
    }

    /** Swing on and off. */
    fun onSwingClick(ivSwing: ImageView, tvSwing: TextView, view: View) {
        if (!isOpen) {
            Toast.makeText(this, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
            return
        }
        ivSwing.isSelected = !ivSwing.isSelected
        tvSwing.text = if (ivSwing.isSelected) "摇头中" else "摇头"
    }

    /** A timer choice: its label goes to the timer key, which shows as selected. */
    fun onTimerChoice(choice: TextView, ivTimer: ImageView, tvTimer: TextView, view: View) {
        ivTimer.isSelected = true
        tvTimer.text = choice.text
        timerDialog?.dismiss()
    }

    /**
     * Content is set before the window is sized; the transparent background lets the layout's own
     * drawing fill the screen.
     */
    private fun fullScreen(dialog: Dialog, layout: Int) {
        dialog.setContentView(layout)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setTitle("")
    }

    private fun showTimerDialog() {
        val dialog = Dialog(this)
        fullScreen(dialog, R.layout.timer_layout)
        // Each of the four choices gets a listener holding the choice and the timer key's icon and
        // label.
        for (id in intArrayOf(R.id.timer1, R.id.timer2, R.id.timer3, R.id.timer4)) {
            val choice = dialog.findViewById<TextView>(id)
            choice.setOnClickListener(RemoteViewClickListener(this, choice, binding.ivTimer, binding.tvTimer))
        }
        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener(RemoteActionClickListener(dialog, 6))
        timerDialog = dialog
        dialog.show()
    }

    private fun showDeviceOpenDialog() {
        val dialog = Dialog(this)
        fullScreen(dialog, R.layout.edit_remote_layout)
        dialog.findViewById<TextView>(R.id.dialog_btn_cancel).setOnClickListener(FanRemoteDialogClickListener(dialog, this, 1))
        dialog.findViewById<TextView>(R.id.dialog_btn_ok).setOnClickListener(FanRemoteDialogClickListener(dialog, this, 2))
        dialog.show()
    }

    private fun showUnlockDialog() {
        val dialog = Dialog(this)
        fullScreen(dialog, R.layout.unlock_spare_layer)
        // Cancelling the unlock dialog closes the dialog and the whole screen.
        dialog.findViewById<TextView>(R.id.dialog_btn_cancel).setOnClickListener { dialog.dismiss(); finish() }
        dialog.findViewById<TextView>(R.id.dialog_btn_ok).setOnClickListener(FanRemoteDialogClickListener(this, dialog))
        dialog.show()
    }

    private fun showInfraredUnavailableDialog() {
        val dialog = Dialog(this)
        fullScreen(dialog, R.layout.infrared_layout)
        dialog.findViewById<TextView>(R.id.dialog_btn_cancel).setOnClickListener(RemoteActionClickListener(dialog, 5))
        dialog.findViewById<TextView>(R.id.dialog_btn_ok).setOnClickListener(FanRemoteDialogClickListener(dialog, this, 0))
        dialog.show()
    }

    private fun showAddSuccessDialog() {
        // Once per activity instance, like the other remote screens.
        if (!isadd) {
            // The 4 matches the remote_type the add-remote picker sends for a fan.
            val bean = RemoteControlBean(4, intent.getStringExtra("remotename") ?: "风扇", 1)
            val json = MMKV.defaultMMKV().decodeString("masterBrands")
            val type = object : TypeToken<List<RemoteControlBean>>() {}.type
            // A missing key starts an empty list; otherwise the stored JSON list is parsed, so one
            // saved remote becomes two after the add.
            val brands = if (json == null) mutableListOf() else Gson().fromJson<List<RemoteControlBean>>(json, type).toMutableList()
            brands.add(bean)
            MMKV.defaultMMKV().encode("masterBrands", Gson().toJson(brands))
            isadd = true
        }
        val dialog = Dialog(this)
        fullScreen(dialog, R.layout.remote_ada_sucess)
        dialog.findViewById<LinearLayout>(R.id.dialog_btn_ok).setOnClickListener(RemoteActionClickListener(dialog, 4))
        dialog.show()
    }

    /**
     * Dismisses before starting the page; that page posts InfraredUnavailableActivity on leaving,
     * which onMessageEvent answers.
     */
    fun openInfraredUnavailable(dialog: Dialog, view: View) {
        dialog.dismiss()
        startActivity(Intent(this, InfraredUnavailableActivity::class.java))
    }

    fun onEditDialogCancel(dialog: Dialog, view: View) {
        dialog.dismiss()
        AdManager.loadInterstitial(this)
    }

    /**
     * The only place the fan turns on: the switch image flips, and the remote is saved and
     * announced only when isMain is false.
     */
    fun onEditDialogConfirm(dialog: Dialog, view: View) {
        dialog.dismiss()
        isOpen = true
        binding.btnOff.setImageResource(R.drawable.switch_on)
        if (!RemoteControlApplication.isMain) {
            showAddSuccessDialog()
        }
    }

    /** The reward callbacks are empty; the dialog closes as soon as the ad is requested. */
    fun unlockWithReward(dialog: Dialog, view: View) {
        AdManager.loadRewardAd(this, f_2.rewardSlotId, object : AdManager.RewardAdCallback {
            override fun onAdClosed(isRewardValid: Boolean) {}

            override fun onVideoComplete() {}
        })
        dialog.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        // Only the infrared page's event type matters here; other RemoteRefreshEvent types are
        // ignored.
        if (event.type == "InfraredUnavailableActivity") {
            AdManager.loadInterstitial(this)
        }
    }

    companion object {
        @JvmStatic
        fun dismissAddSuccessDialogOnClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissHongwaiDialogOnClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissTimerDialogOnClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
