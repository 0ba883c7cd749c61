/*
 * Runs a television remote screen whose power state lives in isOpen and is shown on btn_off. While
 * the power is off, a power tap may first offer an unlock dialog once, when reward ads are
 * enabled. After that it checks for an infrared emitter and shows either the pairing dialog or the
 * infrared-unavailable dialog. Confirming pairing turns the power on and, outside the main flow,
 * appends this remote to the JSON list kept in MMKV under "masterBrands". Leaving posts a
 * RemoteRefreshEvent whose type depends on RemoteControlApplication.isMain, and the activity stays
 * registered with EventBus from onCreate to onDestroy.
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
import com.cysania.android.ktslwnykq.adapter.RemoteActionClickListener
import com.cysania.android.barcode.model.RemoteControlBean
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TelevisionRemoteActivity : AppCompatActivity() {

    /**
     * Set after the first masterBrands write so later confirmations in this instance skip the
     * write; as a plain field it starts false again in a recreated activity.
     */
    var isadd: Boolean = false
    /**
     * Set true only by onRemoteDialogConfirm and back to false by the next power tap;
     * remindPowerOn and onPowerButtonClick branch on it.
     */
    var isOpen: Boolean = false
    /**
     * Once true it stays true, so the unlock dialog appears at most once per activity instance.
     */
    var unlockOffered: Boolean = false

    /**
     * Assigned in onCreate, and the power handlers change its image, so they must not run before
     * onCreate.
     */
    lateinit var btn_off: ImageView

    /**
     * The stored list is decoded, copied and rewritten whole; for example, a stored list holding
     * one remote becomes a two-element list with this one last. Existing entries are not compared,
     * so each instance that reaches this appends its own entry. The dialog is shown on every call,
     * whether or not a write happened.
     */
    private fun showAddSuccessDialog() {

        if (!isadd) {
            // The name falls back to "电视" when the intent has no "remotename" extra, the same
            // fallback the title uses in onCreate.
            val remoteControl =
                RemoteControlBean(2, intent.getStringExtra("remotename") ?: "电视", 1)
            val masterList = MMKV.defaultMMKV().decodeString("masterBrands")
            // The anonymous TypeToken subclass keeps the element type, so Gson builds
            // RemoteControlBean objects rather than untyped maps.
            val type = object : TypeToken<List<RemoteControlBean>>() {}.type
            if (masterList == null) {
                val masterBrands = listOf(remoteControl)
                MMKV.defaultMMKV()
                    .encode(
                        "masterBrands",
                        Gson().toJson(masterBrands)
                    )
            } else {
                // 将当前遥控器添加到主机列表
                val brands = Gson().fromJson<List<RemoteControlBean>>(masterList, type)
                // Copying into a mutable list lets add work whatever list type Gson returned.
                val masterBrands = brands.toMutableList()
                masterBrands.add(remoteControl)
                MMKV.defaultMMKV()
                    .encode(
                        "masterBrands",
                        Gson().toJson(masterBrands)
                    )
            }
            isadd = true
        }

        val dialog = Dialog(this)
        // 设置dialog的布局
        dialog.setContentView(R.layout.dialog_remote_add_sucess)

        // 设置dialog占满全屏
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 设置背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 设置dialog的标题
        dialog.setTitle("")

        dialog.findViewById<LinearLayout>(R.id.tv_save).setOnClickListener(RemoteActionClickListener(dialog, 9))

        // 显示dialog
        dialog.show()
    }

    /**
     * 显示电源匹配对话框
     */
    private fun showEditRemoteDialog() {
        // Reached only when a ConsumerIrManager with an emitter exists; skip and save share
        // DialogButtonClickListener and differ only by the codes 1 and 0.
        val dialog = Dialog(this)
        // 设置dialog的布局
        dialog.setContentView(R.layout.dialog_remote)

        // 设置dialog占满全屏
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 设置背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 设置dialog的标题
        dialog.setTitle("")

        val tvSkip = dialog.findViewById<TextView>(R.id.tv_skip)
        val tvSave = dialog.findViewById<TextView>(R.id.tv_save)

        tvSkip.setOnClickListener(DialogButtonClickListener(dialog, this, 1))

        tvSave.setOnClickListener(DialogButtonClickListener(dialog, this, 0))

        // 显示dialog
        dialog.show()
    }

    /**
     * 显示解锁对话框
     */
    private fun showEditRemoteUnLocKDialog() {
        val dialog = Dialog(this)
        // 设置dialog的布局
        dialog.setContentView(R.layout.dialog_remote_unlock)

        // 设置dialog占满全屏
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 设置背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvSkip = dialog.findViewById<TextView>(R.id.tv_skip)
        val tvSave = dialog.findViewById<TextView>(R.id.tv_save)

        // Unlike the other dialogs, skip here uses RemoteKeyClickListener with code 11, which
        // receives the activity but not this dialog.
        tvSkip.setOnClickListener(RemoteKeyClickListener(this, 11))

        tvSave.setOnClickListener(DialogButtonClickListener(this, dialog))

        // 显示dialog
        dialog.show()
    }

    /**
     * 显示红外不可用提示对话框
     */
    private fun showHongwaiDialog() {
        // Shown when the infrared service is absent or has no emitter; skip uses
        // RemoteActionClickListener code 10 and save uses DialogButtonClickListener code 3.
        val dialog = Dialog(this)
        // 设置dialog的布局
        dialog.setContentView(R.layout.dialog_hongwai)

        // 设置dialog占满全屏
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 设置背景透明
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 设置dialog的标题
        dialog.setTitle("")

        val tvSkip = dialog.findViewById<TextView>(R.id.tv_skip)
        val tvSave = dialog.findViewById<TextView>(R.id.tv_save)

        tvSkip.setOnClickListener(RemoteActionClickListener(dialog, 10))

        tvSave.setOnClickListener(DialogButtonClickListener(dialog, this, 3))

        // 显示dialog
        dialog.show()
    }

    /**
     * The event is posted before super.onBackPressed finishes the screen; refreshAndFinish chooses
     * between the same two types.
     */
    override fun onBackPressed() {
        if(RemoteControlApplication.isMain) {
            EventBus.getDefault().post(
                RemoteRefreshEvent("RemoteDashboardRefreshMain")
            )
        } else {
            EventBus.getDefault().post(
                RemoteRefreshEvent("RemoteBrandListActivity")
            )
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_television_remote)
        //设置statusBar
        val immersionBar = ImmersionBar.with(this)
        // transparentStatusBar and init are called in this order on the same builder.
        immersionBar.transparentStatusBar()
        immersionBar.init()

        // This listener is replaced below when the same view is looked up again as img_back,
        // so finishing here alone never takes effect.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(RemoteKeyClickListener(this, 12))

        findViewById<TextView>(R.id.tv_text).text =
            intent.getStringExtra("remotename") ?: "电视"

        val img_button1 = findViewById<ImageView>(R.id.btn_1)
        val img_button2 = findViewById<ImageView>(R.id.btn_2)
        val img_button3 = findViewById<ImageView>(R.id.btn_3)
        val img_button4 = findViewById<ImageView>(R.id.btn_4)
        val img_button5 = findViewById<ImageView>(R.id.btn_5)
        val img_button6 = findViewById<ImageView>(R.id.btn_6)
        val img_button7 = findViewById<TextView>(R.id.btn_7)
        val img_button8 = findViewById<ImageView>(R.id.btn_8)
        val img_button9 = findViewById<ImageView>(R.id.btn_9)
        val img_yuan = findViewById<ImageView>(R.id.btn_13)
        val img_ding = findViewById<ImageView>(R.id.btn_14)
        val img_menu = findViewById<ImageView>(R.id.btn_15)
        val img_fanhui = findViewById<ImageView>(R.id.btn_16)
        btn_off = findViewById<ImageView>(R.id.btn_off)
        val img_back = findViewById<ImageView>(R.id.iv_back)

        // Codes 2–10 and 13–16 here, 0 and 1 for power and back, 11 for the unlock skip and 12 for
        // the first iv_back binding keep every RemoteKeyClickListener code in this activity
        // distinct.
        img_button1.setOnClickListener(RemoteKeyClickListener(this, 2))
        img_button2.setOnClickListener(RemoteKeyClickListener(this, 3))
        img_button3.setOnClickListener(RemoteKeyClickListener(this, 4))
        img_button4.setOnClickListener(RemoteKeyClickListener(this, 5))
        img_button5.setOnClickListener(RemoteKeyClickListener(this, 6))
        img_button6.setOnClickListener(RemoteKeyClickListener(this, 7))
        img_button7.setOnClickListener(RemoteKeyClickListener(this, 8))
        img_button8.setOnClickListener(RemoteKeyClickListener(this, 9))
        img_button9.setOnClickListener(RemoteKeyClickListener(this, 10))

        img_yuan.setOnClickListener(RemoteKeyClickListener(this, 13))
        img_ding.setOnClickListener(RemoteKeyClickListener(this, 14))
        img_menu.setOnClickListener(RemoteKeyClickListener(this, 15))
        img_fanhui.setOnClickListener(RemoteKeyClickListener(this, 16))
        btn_off.setOnClickListener(RemoteKeyClickListener(this, 0))
        // 返回时通知列表刷新
        img_back.setOnClickListener(RemoteKeyClickListener(this, 1))

        // Loaded again after a pairing skip and on the "InfraredUnavailableActivity" event.
        AdManager.loadInterstitial(this)

        // Registration needs at least one public @Subscribe method, which onMessageEvent supplies.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // EventBus的@Subscribe注解方法，用于处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        // 处理接收到的事件
        if(event.type == "InfraredUnavailableActivity") {
            // Any other type, including the refresh events this activity posts itself, is ignored.
            AdManager.loadInterstitial(this)
        }
    }

    /**
     * Shows the toast only while off; when the power is on, the tap does nothing.
     */
    fun remindPowerOn(view: View) {
        if (!isOpen) {
            Toast.makeText(this, "请先点击电源匹配并且打开开关", Toast.LENGTH_SHORT).show()
        }
    }

    fun onPowerButtonClick(view: View) {
        if (!isOpen) {
            // The first power tap while off, with reward ads enabled, shows the unlock dialog
            // instead of pairing; unlockOffered is set first so every later tap goes straight to
            // the emitter check.
            if (!unlockOffered && AdManager.rewardAdEnabled) {
                unlockOffered = true
                showEditRemoteUnLocKDialog()
            } else {
                // The as? cast yields null instead of throwing; a null manager or no emitter leads
                // to showHongwaiDialog.
                val manager = getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
                if (manager != null && manager.hasIrEmitter()) {
                    showEditRemoteDialog()
                } else {
                    showHongwaiDialog()
                }
            }
        } else {
            isOpen = false
            btn_off.setImageResource(R.mipmap.icon_power_off)
        }
    }

    fun refreshAndFinish(view: View) {
        if (RemoteControlApplication.isMain) {
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteDashboardRefreshMain"))
        } else {
            EventBus.getDefault().post(RemoteRefreshEvent("RemoteBrandListActivity"))
        }
        finish()
    }

    fun finishOnClick(view: View) {
        finish()
    }

    fun finishActivity(view: View) {
        finish()
    }

    fun onRemoteDialogSkip(dialog: Dialog, view: View) {
        dialog.dismiss()
        AdManager.loadInterstitial(this)
    }

    /**
     * isOpen and the icon change on every confirmation; when isMain is true, no masterBrands entry
     * is written and no success dialog appears.
     */
    fun onRemoteDialogConfirm(dialog: Dialog, view: View) {
        dialog.dismiss()
        isOpen = true
        btn_off.setImageResource(R.mipmap.icon_power_on)
        if (!RemoteControlApplication.isMain) {
            showAddSuccessDialog()
        }
    }

    fun onUnlockConfirmClick(dialog: Dialog, view: View) {
        // Requests a reward ad for the slot id in f_2.rewardSlotId; neither callback changes
        // isOpen or unlockOffered, and the dialog is dismissed right after the request rather than
        // after the ad.
        AdManager.loadRewardAd(this, f_2.rewardSlotId, object : AdManager.RewardAdCallback {
            override fun onAdClosed(isRewardValid: Boolean) {}

            override fun onVideoComplete() {}
        })
        dialog.dismiss()
    }

    fun openInfraredUnavailable(dialog: Dialog, view: View) {
        dialog.dismiss()
        // Closes the dialog first, then opens InfraredUnavailableActivity on top of this screen.
        startActivity(Intent(this, InfraredUnavailableActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun dismissOnClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissHongwaiDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
