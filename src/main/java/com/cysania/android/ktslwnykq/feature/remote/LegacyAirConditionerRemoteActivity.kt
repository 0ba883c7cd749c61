/*
 * Presents an on-screen air conditioner remote whose whole state (power, mode, temperature, fan
 * speed, swing) lives in this activity's fields. Each action method changes one field and then
 * calls updateUI, which redraws every view from those fields. onCreate must bind all views before
 * calling updateUI and setupListeners, because the view fields are lateinit. Clicks reach the
 * activity through LegacyAirConditionerClickListener and LegacyAirConditionerSeekBarClickListener
 * instances, which are built with this activity and an integer code.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cysania.android.barcode.R

class LegacyAirConditionerRemoteActivity : AppCompatActivity() {

    // 空调模式常量
    companion object {
        /**
         * Values stored in currentMode; updateUI names MODE_COOL and MODE_HEAT explicitly and
         * shows any other value as auto.
         */
        const val MODE_COOL = 0
        const val MODE_HEAT = 1
        const val MODE_AUTO = 2

        // 风速常量
        const val FAN_LOW = 0
        /**
         * cycleFanSpeedAction steps through these codes in order and wraps from FAN_HIGH back to
         * FAN_LOW.
         */
        const val FAN_MEDIUM = 1
        const val FAN_HIGH = 2
    }

    // 状态变量
    private var isPowerOn = false
    /**
     * Defaults are off, auto mode, 25 °C, low fan and swing off. None of these is written to or
     * read from savedInstanceState, so they reset whenever the activity is recreated.
     */
    private var currentMode = MODE_AUTO
    private var currentTemp = 25
    private var currentFanSpeed = FAN_LOW
    private var isSwingOn = false
    
    // UI组件声明
    private lateinit var powerButton: ImageView
    /**
     * Bound in onCreate; touching any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tempDisplay: TextView
    private lateinit var tempDecrease: ImageButton
    private lateinit var tempIncrease: ImageButton
    private lateinit var tempSeekBar: SeekBar
    private lateinit var coolMode: TextView
    private lateinit var heatMode: TextView
    private lateinit var autoMode: TextView
    private lateinit var fanSpeed: Button
    private lateinit var swingMode: Button
    private lateinit var silent: ImageButton
    private lateinit var timer: ImageButton
    private lateinit var stateHint: TextView
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legacy_air_conditioner_remote)
        
        // 初始化UI组件
        powerButton = findViewById(R.id.power_button)
        tempDisplay = findViewById(R.id.temp_display)
        tempDecrease = findViewById(R.id.temp_decrease)
        tempIncrease = findViewById(R.id.temp_increase)
        tempSeekBar = findViewById(R.id.temp_seekbar)
        coolMode = findViewById(R.id.cool_mode)
        heatMode = findViewById(R.id.heat_mode)
        autoMode = findViewById(R.id.auto_mode)
        fanSpeed = findViewById(R.id.fan_speed)
        swingMode = findViewById(R.id.swing_mode)
        silent = findViewById(R.id.silent)
        timer = findViewById(R.id.timer)
        stateHint = findViewById(R.id.state_hint)
        
        // 设置SeekBar范围
        tempSeekBar.min = 16
        // The range 16..30 matches the bounds in increaseTemperatureAction and
        // decreaseTemperatureAction. The progress is set before any change listener is attached,
        // so this assignment triggers no callback.
        tempSeekBar.max = 30
        tempSeekBar.progress = currentTemp
        
        // 初始化UI状态
        updateUI()
        
        // 设置事件监听器
        setupListeners()
    }
    
    private fun setupListeners() {
        // 电源按钮 - 点击事件
        powerButton.setOnClickListener(LegacyAirConditionerClickListener(this, 0))
        
        // 温度加减
        tempDecrease.setOnClickListener(LegacyAirConditionerSeekBarClickListener(this, tempSeekBar, 1))
        // Both temperature buttons share the same SeekBar; decrease is given code 1 and increase
        // code 0.
        tempIncrease.setOnClickListener(LegacyAirConditionerSeekBarClickListener(this, tempSeekBar, 0))
        
        // 温度滑动条
        tempSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and also for programmatic progress writes, so the SeekBar value
            // always flows back into currentTemp.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                currentTemp = progress
                updateUI()
            }
            
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        
        // 模式按钮
        coolMode.setOnClickListener(LegacyAirConditionerClickListener(this, 1))
        heatMode.setOnClickListener(LegacyAirConditionerClickListener(this, 2))
        autoMode.setOnClickListener(LegacyAirConditionerClickListener(this, 3))
        
        // 风速按钮
        fanSpeed.setOnClickListener(LegacyAirConditionerClickListener(this, 4))
        
        // 摆风按钮
        swingMode.setOnClickListener(LegacyAirConditionerClickListener(this, 5))
        
        // 静音和定时按钮
        silent.setOnClickListener(LegacyAirConditionerClickListener(this, 6))
        timer.setOnClickListener(LegacyAirConditionerClickListener(this, 7))
    }
    
    /**
     * Rebuilds every view from the state fields alone, so calling it twice in a row gives the same
     * result. Mode, temperature and fan changes made while powered off are still stored; they are
     * only dimmed or uncoloured until power is on.
     */
    private fun updateUI() {
        // 根据电源状态更新电源按钮颜色
        powerButton.setColorFilter(
            if (isPowerOn) resources.getColor(R.color.status_on) 
            else resources.getColor(R.color.status_off)
        )
        
        // 更新预设温度显示
        tempDisplay.text = "${currentTemp}°C"
        // Half alpha marks controls as inactive while powered off, without disabling them.
        tempDisplay.alpha = if (isPowerOn) 1.0f else 0.5f
        
        // 更新模式显示
        coolMode.setTextColor(
            if (isPowerOn && currentMode == MODE_COOL) 
                resources.getColor(R.color.button_active) 
            else 
                resources.getColor(R.color.on_surface_variant)
        )
        heatMode.setTextColor(
            if (isPowerOn && currentMode == MODE_HEAT) 
                resources.getColor(R.color.button_active) 
            else 
                resources.getColor(R.color.on_surface_variant)
        )
        autoMode.setTextColor(
            if (isPowerOn && currentMode == MODE_AUTO) 
                resources.getColor(R.color.button_active) 
            else 
                resources.getColor(R.color.on_surface_variant)
        )
        
        // 更新风速显示
        fanSpeed.text = "风速: ${when (currentFanSpeed) {
            FAN_LOW -> "低速"
            FAN_MEDIUM -> "中速"
            else -> "高速"
        }}"
        // Any fan value other than FAN_LOW or FAN_MEDIUM is labelled as high speed.
        fanSpeed.alpha = if (isPowerOn) 1.0f else 0.5f
        
        // 更新摆风显示
        swingMode.text = if (isSwingOn) "摆风: 开" else "摆风: 关"
        swingMode.alpha = if (isPowerOn) 1.0f else 0.5f
        
        // 更新状态提示
        stateHint.text = if (isPowerOn) {
            "模式: ${when (currentMode) {
                MODE_COOL -> "制冷"
                MODE_HEAT -> "制热"
                else -> "自动"
            }}"
        } else {
            "已关机"
        }
    }
    
    // 具体的操作方法
    fun togglePowerAction(view: View) {
        // Only flips the flag; mode, temperature, fan and swing settings survive a power cycle.
        isPowerOn = !isPowerOn
        updateUI()
    }
    
    fun increaseTemperatureAction(activity: LegacyAirConditionerRemoteActivity, seekBar: SeekBar, view: View) {
        if (currentTemp < 30) {
            currentTemp++
            seekBar.progress = currentTemp
            // Writing seekBar.progress has already triggered onProgressChanged, which copied the
            // value and redrew, so this redraws a second time. Example: at 29, a press gives 30; a
            // further press at 30 changes nothing.
            updateUI()
        }
    }
    
    fun decreaseTemperatureAction(activity: LegacyAirConditionerRemoteActivity, seekBar: SeekBar, view: View) {
        // Lower bound mirrors the SeekBar min. Example: at 17, a press gives 16; at 16 the press
        // is ignored.
        if (currentTemp > 16) {
            currentTemp--
            seekBar.progress = currentTemp
            updateUI()
        }
    }
    
    fun setCoolModeAction(view: View) {
        currentMode = MODE_COOL
        updateUI()
    }
    
    fun setHeatModeAction(view: View) {
        currentMode = MODE_HEAT
        updateUI()
    }
    
    fun setAutoModeAction(view: View) {
        currentMode = MODE_AUTO
        updateUI()
    }
    
    fun cycleFanSpeedAction(view: View) {
        // Example: FAN_HIGH (2) becomes FAN_LOW (0). Any unexpected value also resets to FAN_LOW.
        currentFanSpeed = when (currentFanSpeed) {
            FAN_LOW -> FAN_MEDIUM
            FAN_MEDIUM -> FAN_HIGH
            FAN_HIGH -> FAN_LOW
            else -> FAN_LOW
        }
        updateUI()
    }
    
    fun toggleSwingAction(view: View) {
        isSwingOn = !isSwingOn
        updateUI()
    }
    
    // 其他按钮的点击事件
    fun onSilentClickAction(activity: LegacyAirConditionerRemoteActivity, view: View) {
        // Uses the passed activity as the Toast context, not this instance; only shows a message
        // and changes no state.
        Toast.makeText(activity, "静音功能已点击", Toast.LENGTH_SHORT).show()
    }
    
    fun onTimerClickAction(activity: LegacyAirConditionerRemoteActivity, view: View) {
        Toast.makeText(activity, "定时功能已点击", Toast.LENGTH_SHORT).show()
    }
}
