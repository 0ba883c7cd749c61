package com.cysania.android.ktslwnykq.feature.remote

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdManager
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.cysania.android.ktslwnykq.databinding.ActivityAddRemoteControlBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The "add remote" device-type picker: each row opens the scene selection with the room "type" it
 * was given and its remote_type (1 air conditioner, 2 TV, 3 projector, 4 fan, the numbers the
 * brand list and the room lists use).
 */
class AddRemoteDeviceActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddRemoteControlBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddRemoteControlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Registered once per creation and paired with the unregister in onDestroy. Registering
        // the same instance twice makes EventBus throw.
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        binding.airConditioner.setOnClickListener(NavClickListener(this, 3))
        binding.television.setOnClickListener(NavClickListener(this, 0))
        binding.projector.setOnClickListener(NavClickListener(this, 1))
        binding.fan.setOnClickListener(NavClickListener(this, 2))
    }

    fun onAirConditionerClick(view: View) = openSceneSelection(1)

    fun onTelevisionClick(view: View) = openSceneSelection(2)

    fun onProjectorClick(view: View) = openSceneSelection(3)

    fun onFanClick(view: View) = openSceneSelection(4)

    private fun openSceneSelection(remoteType: Int) {
        val intent = Intent(this, SceneSelectionActivity::class.java)
        // Forwards the room "type" this screen was given, defaulting to 0 when the extra is
        // absent.
        intent.putExtra("type", getIntent().getIntExtra("type", 0))
        intent.putExtra("remote_type", remoteType)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** The scene selection posts this screen's name when it closes: an interstitial is loaded. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RemoteRefreshEvent) {
        // The match is on the exact string, so renaming this class needs the posting side's string
        // changed too.
        if (event.type == "AddRemoteDeviceActivity") {
            AdManager.loadInterstitial(this)
        }
    }
}
