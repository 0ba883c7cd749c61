/*
 * Forwards a click on an air-conditioner adjust button to the activity's static handlers, passing
 * along the shared counter, value label and seek bar.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * 空调遥控器调节按钮的点击监听，按 mode 分发到对应的处理方法
 */
class AirConditionerClickListener(
    private val counter: Ref.IntRef,
    private val activity: AirConditionerRemoteActivity,
    private val valueView: TextView,
    private val seekBar: SeekBar,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only mode 0 decreases; any other mode value, not just 1, goes to onIncreaseClick.
        if (mode == 0) {
            AirConditionerRemoteActivity.onDecreaseClick(counter, activity, valueView, seekBar, v)
        } else {
            AirConditionerRemoteActivity.onIncreaseClick(counter, activity, valueView, seekBar, v)
        }
    }

}
