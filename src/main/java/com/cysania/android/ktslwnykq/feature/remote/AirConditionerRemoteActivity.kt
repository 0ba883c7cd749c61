/*
 * Shows an on-screen air-conditioner remote whose temperature, mode, fan-speed and timer controls
 * only change the display once the power switch has been paired on. A tap on power while off runs
 * through an optional unlock dialog, then an infrared-emitter check, then a confirm dialog;
 * confirming sets isOpen and, outside the main flow, saves the remote into the "masterBrands" list
 * kept in MMKV. The temperature lives in one shared Ref.IntRef that the seek bar listener, the +/-
 * handlers and updateTemperature all read and write. Leaving by back or the back button posts a
 * RemoteRefreshEvent, and the activity stays registered on EventBus between onCreate and
 * onDestroy.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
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
import app.ads.AdManager.RewardAdCallback
import com.cysania.android.ktslwnykq.adapter.RemoteActionClickListener
import com.cysania.android.barcode.model.RemoteControlBean
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Layout views are bound in onCreate, so the lateinit fields below must not be touched before
 * setContentView has run.
 */
class AirConditionerRemoteActivity : AppCompatActivity() {
    lateinit var btn_off: ImageView
    lateinit var ivTimer: ImageView
    lateinit var tvTimerLabel: TextView
    lateinit var tvFanSpeed: TextView
    /**
     * Gate checked by the temperature, mode, fan-speed and timer handlers. onEditDialogConfirm
     * sets it true and the off branch of onPowerClick sets it false.
     */
    var isOpen = false
    /**
     * Ensures the remote is appended to the saved list at most once per activity instance, even if
     * the success dialog is shown again.
     */
    var isadd = false
    /**
     * Set before the unlock dialog first appears, so later power taps skip it and go to the
     * infrared check.
     */
    var unlockOffered = false
    /**
     * Appends this remote to the JSON list stored under "masterBrands", then shows the success
     * dialog. The dialog is shown on every call, even when the save was skipped.
     */
    private fun showAddSuccessDialog() {
       if (!isadd){
           val remoteControlBean = RemoteControlBean(
               1,
               intent.getStringExtra("remotename")?:"空调",
               1,
           )
           // A null result means nothing has been saved yet, and the elvis branch below then
           // writes a new one-element list.
           val json = MMKV.defaultMMKV().decodeString("masterBrands")
           val type = object : TypeToken<List<RemoteControlBean>>() {}.type
           json?.let {
               // Existing entries are decoded, copied into a mutable list, given the new bean at
               // the end and written back whole, so older entries keep their order.
               val brands = Gson().fromJson<List<RemoteControlBean>>(json, type).toMutableList()
               brands.add(remoteControlBean)
               val jsonString = Gson().toJson(brands)
               MMKV.defaultMMKV().encode("masterBrands", jsonString)
           }?:let {
               // First save: the stored list holds only this remote.
               val brands = listOf(remoteControlBean)
               val jsonString = Gson().toJson(brands)
               MMKV.defaultMMKV().encode("masterBrands", jsonString)
           }
           // Set only after the write, so the guard is still off if this block throws before it.
           isadd=true
       }
        // Full-screen dialog with a transparent window background, so only the layout's own drawn
        // area is visible.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.remote_ada_sucess)
        val window: Window? = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setTitle("")
        val rmsuc=dialog.findViewById<LinearLayout>(R.id.dialog_btn_ok)
        // The OK button's click handling goes to RemoteActionClickListener with code 3.
        rmsuc.setOnClickListener(RemoteActionClickListener(dialog, 3))
        dialog.show()
    }
    /**
     * Pairing dialog shown when an IR emitter is present. Its buttons feed DialogActionListener
     * with codes 3 (cancel) and 2 (confirm).
     */
    private fun showEditRemoteDialog() {
        // 1.创建Dialog
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.edit_remote_layout)
        // 获取Window窗体对象
        val window: Window? = dialog.window
        // 设置窗体尺寸
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 设置window背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setTitle("")
        // 获取子布局控件对象并进行按钮监听
        val btnCancel = dialog.findViewById<TextView>(R.id.dialog_btn_cancel)
        val btnConfirm = dialog.findViewById<TextView>(R.id.dialog_btn_ok)

        btnCancel.setOnClickListener(DialogActionListener(dialog, this, 3))
        // 确定后打开开关
        btnConfirm.setOnClickListener(DialogActionListener(dialog, this, 2))
        dialog.show()
    }
    /**
     * Unlock dialog shown on the first power tap while log upload is enabled. Confirm goes to a
     * DialogActionListener built from the activity and the dialog only.
     */
    private fun showEditRemoteUnLocKDialog() {
        // 1.创建Dialog
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.unlock_spare_layer)
        // 获取Window窗体对象
        val window: Window? = dialog.window
        // 设置窗体尺寸
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 设置window背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 获取子布局控件对象并进行按钮监听
        val btnCancel = dialog.findViewById<TextView>(R.id.dialog_btn_cancel)
        val btnConfirm = dialog.findViewById<TextView>(R.id.dialog_btn_ok)

        // Cancelling the unlock dialog closes the dialog and the whole activity.
        btnCancel.setOnClickListener { dialog.dismiss(); finish() }
        // This DialogActionListener constructor takes no code, unlike the other dialogs in this
        // activity.
        btnConfirm.setOnClickListener(DialogActionListener(this, dialog))
        dialog.show()
    }
    /**
     * Shown when no IR emitter is found. Cancel uses RemoteActionClickListener code 2, and confirm
     * uses DialogActionListener code 0.
     */
    private fun showHongwaiDialog() {
        // 1.创建Dialog
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.infrared_layout)
        // 获取Window窗体对象
        val window: Window? = dialog.window
        // 设置窗体尺寸
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // 设置window背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setTitle("")
        // 获取子布局控件对象并进行按钮监听
        val btnCancel = dialog.findViewById<TextView>(R.id.dialog_btn_cancel)
        val btnConfirm = dialog.findViewById<TextView>(R.id.dialog_btn_ok)

        btnCancel.setOnClickListener(RemoteActionClickListener(dialog, 2))
        // 跳转到设备不支持红外页面
        btnConfirm.setOnClickListener(DialogActionListener(dialog, this, 0))
        dialog.show()
    }

    /**
     * Timer picker. Choosing an option only changes the timer icon and label; no countdown or
     * scheduled action is started here.
     */
    private fun showTimerDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.timer_layout)

        // 窗口设置
        dialog.window?.apply {
            // Height wraps the content here, unlike the full-screen layouts of the other dialogs.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // 初始化定时按钮组
        val timerViews = listOf(
            Pair(R.id.timer1, "30分钟"),
            Pair(R.id.timer2, "1小时"),
            Pair(R.id.timer3, "2小时"),
            Pair(R.id.timer4, "4小时")
        )

        // Each id is paired with its label, so picking the second option shows "1小时". A missing
        // view is skipped by the safe call.
        timerViews.forEachIndexed { index, (timerId, label) ->
            dialog.findViewById<TextView>(timerId)?.setOnClickListener {
                // 更新UI状态
                ivTimer.isSelected = true // 显示选中状态
                tvTimerLabel.text = label // 更新时间标签
                // An ARGB value with full alpha. onPowerClick and onEditDialogConfirm reset the
                // label to black and the text to "定时".
                tvTimerLabel.setTextColor(0xff347ff8.toInt()) // 蓝色高亮
                dialog.dismiss()
            }
        }

        // 取消按钮处理
        dialog.findViewById<TextView>(R.id.cancel)?.setOnClickListener(RemoteActionClickListener(dialog, 1))

        dialog.show()
    }
    /**
     * Posts the same refresh event as onBackClick before the default back handling. isMain chooses
     * between the int-typed event and the one naming the brand list screen.
     */
    override fun onBackPressed() {
        if (RemoteControlApplication.isMain){
            EventBus.getDefault().post(RemoteRefreshEvent(1))
        }else{
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteBrandListActivity"))
        }
        super.onBackPressed()
    }
    /**
     * Binds the views, sets the defaults (26 degrees, low fan), wires listeners that delegate back
     * to this activity, then loads an interstitial and registers for events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remote_air_conditioner)
        val immersionBar=ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        // 绑定控件
        val tvTemperature: TextView = findViewById(R.id.tv_temperature)
        val tvMode: TextView = findViewById(R.id.tv_mode)
        tvFanSpeed = findViewById(R.id.tv_fan_speed)
        val seekbarTemperature: SeekBar = findViewById(R.id.sb_)
        val btnCoolMode: LinearLayout = findViewById(R.id.btn_cool_mode)
        val btnFanMode: LinearLayout = findViewById(R.id.btn_fan_mode)
        val btnFanSpeed: LinearLayout = findViewById(R.id.btn_fan_speed)
        val btnTimer: LinearLayout = findViewById(R.id.btn_timer)
         ivTimer = findViewById(R.id.iv_)
         tvTimerLabel = findViewById(R.id.tv_off)
        val tempDown: ImageView = findViewById(R.id.btn_temp_down)
        val tempUp: ImageView = findViewById(R.id.btn_temp_up)
        btn_off = findViewById(R.id.btn_off)
        val btnBack: ImageView= findViewById(R.id.btn_back)
        // 默认值
        val currentTemperature = Ref.IntRef()
        currentTemperature.element = 26
        //设置remotename
        val remotename : TextView =findViewById(R.id.tv_remotename)
        remotename.text=intent.getStringExtra("remotename")?:"美的空调"

        // 设置默认状态
        tvMode.text = "自动"
        tvFanSpeed.text = "低风"
        // At 26 degrees the seek bar progress becomes 10, because progress is the temperature
        // minus 16.
        updateTemperature(tvTemperature, currentTemperature.element,seekbarTemperature)
        // Passing btnCoolMode as the vararg too leaves it selected and the fan button unselected.
        selectMode(btnCoolMode, btnFanMode, btnCoolMode) // 默认制冷

        //修改温度
        seekbarTemperature.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Only user drags are handled. The progress set by updateTemperature comes back with
            // fromUser false, so it causes no loop.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // While off, the drag is undone by writing the stored temperature back to the
                    // bar and the text.
                    if (!isOpen){
                        Toast.makeText(this@AirConditionerRemoteActivity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                        updateTemperature(tvTemperature, currentTemperature.element,seekbarTemperature)
                        return
                    }
                    // Maps progress back to degrees, so progress 4 gives 20.
                    currentTemperature.element = progress + 16
                    tvTemperature.text ="${currentTemperature.element}"

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // 制冷模式
        btnCoolMode.setOnClickListener(RemoteViewClickListener(tvMode, btnCoolMode, this, btnFanMode, 0))

        // 送风模式
        btnFanMode.setOnClickListener(RemoteViewClickListener(tvMode, btnFanMode, this, btnCoolMode, 1))

        // 风速切换
        btnFanSpeed.setOnClickListener(AirConditionerButtonClickListener(this, 0))

        //定时器
        btnTimer.setOnClickListener(AirConditionerButtonClickListener(this, 1))

        // 温度控制
        tempDown.setOnClickListener(AirConditionerClickListener(currentTemperature, this, tvTemperature, seekbarTemperature, 0))

        tempUp.setOnClickListener(AirConditionerClickListener(currentTemperature, this, tvTemperature, seekbarTemperature, 1))
        //控制开关
        btn_off.setOnClickListener(AirConditionerButtonClickListener(this, 2))
        // 返回按钮
        btnBack.setOnClickListener(AirConditionerButtonClickListener(this, 3))
        // An interstitial load is also started again on cancelling the pairing dialog and on
        // returning from the infrared-unavailable screen.
        AdManager.loadInterstitial(this)
        // Registration is required for onMessageEvent to receive posts, and it pairs with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

    }

    /**
     * Unregistering here stops EventBus from keeping a reference to a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Keeps the text and the seek bar in step. For example, 30 degrees sets progress 14 and 16
     * degrees sets progress 0.
     */
    fun updateTemperature(tv: TextView, temp: Int,seekbarTemperature: SeekBar) {
        tv.text = "$temp"
        seekbarTemperature.progress = temp-16 //设置seekbar进度
    }

    /**
     * The vararg loop runs after the two explicit assignments, so a listed view is left selected
     * only if it is the selected one.
     */
    fun selectMode(selected: LinearLayout, unselected1: LinearLayout, vararg others: LinearLayout) {
        selected.isSelected = true
        unselected1.isSelected = false
        others.forEach { it.isSelected = (it == selected) }
    }
    /**
     * Delivered on the main thread. Only the type string "InfraredUnavailableActivity" is handled;
     * any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        when (event.type) {
            "InfraredUnavailableActivity" -> {
                AdManager.loadInterstitial(this)
            }
        }
    }

    /**
     * While on, shows a simple list of four speeds. The chosen index writes that label to
     * tvFanSpeed, for example index 2 gives "中风".
     */
    fun onFanSpeedClick(view: View) {
        if (!isOpen){
            Toast.makeText(this@AirConditionerRemoteActivity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
            return
        }
        val speeds = arrayOf("自动", "低风", "中风", "高风")
        AlertDialog.Builder(this).setItems(speeds) { dialog, i ->
            tvFanSpeed.text = speeds[i]
            dialog.dismiss()
        }.show()
    }

    /**
     * The timer dialog is only reachable while the remote is on.
     */
    fun onTimerClick(view: View) {
        if (!isOpen){
            Toast.makeText(this@AirConditionerRemoteActivity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
            return
        }
        showTimerDialog()
    }

    /**
     * While on, a tap turns the remote off and clears the timer display. While off, it starts the
     * unlock, infrared-check and pairing sequence described inside.
     */
    fun onPowerClick(view: View) {
        if (!isOpen) {
            // The first tap while off (when unlockOffered is false and log upload is enabled) shows
            // the unlock dialog instead of pairing, and unlockOffered is set before it appears. Any
            // later tap, or every tap when log upload is disabled, goes straight to the
            // infrared check.
            if (unlockOffered || !AdManager.logUploadEnabled){
                //检查设备是否有可用的红外线
                val irManager = this.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
                // A failed cast or a missing service leaves irManager null, and the comparison
                // with true then sends the flow to the unsupported dialog.
                if (irManager?.hasIrEmitter() == true) {
                    //显示匹配成功弹窗
                    showEditRemoteDialog()
                } else {
                    //显示设备不支持弹窗
                    showHongwaiDialog()
                }
            }else{
                // Set before showing the dialog, so dismissing it any way still skips it on the
                // next tap.
                unlockOffered=true
                showEditRemoteUnLocKDialog()
            }

        }else{
            //关闭开关
            isOpen = false
            // Turning off also clears any timer chosen earlier, since the timer state is only
            // display.
            btn_off.setImageResource(R.drawable.switch_off)//切换为关机状态
            ivTimer.isSelected=false
            tvTimerLabel.setTextColor(0xff000000.toInt())
            tvTimerLabel.setText("定时")
        }
    }

    /**
     * Same event choice as onBackPressed, then finishes directly instead of going through the back
     * dispatcher.
     */
    fun onBackClick(view: View) {
        if (RemoteControlApplication.isMain){
            EventBus.getDefault().post(RemoteRefreshEvent(1))
        }else{
           EventBus.getDefault().post(RemoteRefreshEvent("RemoteBrandListActivity"))
        }
        finish()
    }

    /**
     * Closes the dialog before opening the infrared-unavailable screen; its return is reported
     * through onMessageEvent.
     */
    fun openInfraredUnavailable(dialog: Dialog, view: View) {
        dialog.dismiss()
        startActivity(Intent(this, InfraredUnavailableActivity::class.java))
    }

    /**
     * Starts the reward ad load with an empty callback and closes the dialog at once, so isOpen
     * and unlockOffered are left as they were.
     */
    fun unlockWithReward(dialog: Dialog, view: View) {
        AdManager.loadRewardAd(this, f_2.rewardSlotId, object : RewardAdCallback {
            override fun onAdClosed(isRewardValid: Boolean) {}

            override fun onVideoComplete() {}
        })
        dialog.dismiss()
    }

    /**
     * The only place isOpen becomes true. It switches the power icon on and resets the timer
     * display to its idle look.
     */
    fun onEditDialogConfirm(dialog: Dialog, view: View) {
        dialog.dismiss()
        isOpen = true
        btn_off.setImageResource(R.drawable.switch_on)
        ivTimer.isSelected = false
        tvTimerLabel.setTextColor(0xff000000.toInt())
        tvTimerLabel.setText("定时")
        // The remote is saved only when not entered from the main flow.
        if (!RemoteControlApplication.isMain) {
            showAddSuccessDialog()
        }
    }

    /**
     * Cancelling pairing leaves isOpen false and starts an interstitial load.
     */
    fun onEditDialogCancel(dialog: Dialog, view: View) {
        dialog.dismiss()
        AdManager.loadInterstitial(this)
    }

    /**
     * Static entry points taking the activity and its views as parameters, with a trailing View
     * for the tapped control.
     */
    companion object {
        /**
         * Lowers the shared temperature by one, stopping at 16. From 17 it goes to 16 and the bar
         * to 0; at 16 only a toast appears.
         */
        @JvmStatic
        fun onDecreaseClick(currentTemperature: Ref.IntRef, activity: AirConditionerRemoteActivity, tvTemperature: TextView, seekbarTemperature: SeekBar, view: View) {
            if (!activity.isOpen){
                Toast.makeText(activity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                return
            }
            if (currentTemperature.element > 16) {
                currentTemperature.element--
                activity.updateTemperature(tvTemperature, currentTemperature.element,seekbarTemperature)
            } else Toast.makeText(activity, "最低温度为16℃", Toast.LENGTH_SHORT).show()
        }

        @JvmStatic
        fun onIncreaseClick(currentTemperature: Ref.IntRef, activity: AirConditionerRemoteActivity, tvTemperature: TextView, seekbarTemperature: SeekBar, view: View) {
            if (!activity.isOpen){
                Toast.makeText(activity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                return
            }
            // Upper bound 30 matches progress 14 through the minus-16 mapping. From 29 a tap gives
            // 30, and at 30 only a toast appears.
            if (currentTemperature.element < 30) {
                currentTemperature.element++
                activity.updateTemperature(tvTemperature, currentTemperature.element,seekbarTemperature)
            } else Toast.makeText(activity, "最高温度为30℃", Toast.LENGTH_SHORT).show()
        }

        /**
         * Sets the mode text and marks the cool button selected and the fan button unselected;
         * does nothing but toast while off.
         */
        @JvmStatic
        fun selectCoolMode(tvMode: TextView, btnCoolMode: LinearLayout, activity: AirConditionerRemoteActivity, btnFanMode: LinearLayout, view: View) {
            if (!activity.isOpen){
                Toast.makeText(activity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                return
            }
            tvMode.text = "制冷"; activity.selectMode(btnCoolMode, btnFanMode, btnCoolMode)
        }

        @JvmStatic
        fun selectFanMode(tvMode: TextView, btnFanMode: LinearLayout, activity: AirConditionerRemoteActivity, btnCoolMode: LinearLayout, view: View) {
            if (!activity.isOpen){
                Toast.makeText(activity, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
                return
            }
            // With btnCoolMode as the vararg, the loop sets it unselected again, so only the fan
            // button stays selected.
            tvMode.text = "送风"; activity.selectMode(btnFanMode, btnCoolMode, btnCoolMode)
        }

        /**
         * These three helpers only dismiss the given dialog and ignore the view.
         */
        @JvmStatic
        fun dismissTimerDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissHongwaiDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAddSuccessDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
