/*
 * Draws one calendar cell per CalendarDay in days and reports each tap to onDayClick with the
 * tapped day. days is a public list filled by the caller, which must also notify the adapter; the
 * code here never changes it. Each bind picks one style in the order selected, then today, then
 * normal. Every branch sets each background and color, so a recycled cell carries nothing over.
 */
package com.cysania.android.ktslwnykq.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysania.android.barcode.R
import com.cysania.android.ktslwnykq.feature.remote.DayClickCallback

class CalendarDayAdapter(
    val onDayClick: DayClickCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val days = ArrayList<CalendarDay>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //加载日期单元格布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_fragment2, parent, false)
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only DayViewHolder is ever created, so the cast holds.
        val viewHolder = holder as DayViewHolder
        val day = days[position]
        //设置日期数字
        val dayText = if (day.day > 0) day.day.toString() else "" // 空白天不显示文字
        // A day of 0 or less is a padding cell and gets empty text, but it still gets the styles
        // and the click listener below.
        viewHolder.dayNumber.text = dayText

        //获取控件引用
        val container = viewHolder.container // 日视图容器
        val dayNumber = viewHolder.dayNumber // 日数字
        val label = viewHolder.label // 标签

        //选中
        if (day.isSelected) {
            // 选中状态：容器背景，纯白字
            container.setBackgroundResource(R.drawable.hot_back5)
            dayNumber.setBackground(null)
            dayNumber.setTextColor(Color.WHITE)
            dayNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            label.setTextColor(Color.WHITE)
        } else if (day.isToday) {
            // 今日（非选中）：数字有背景，透明容器
            container.setBackground(null)
            dayNumber.setBackgroundResource(R.drawable.hot_back6)
            dayNumber.setTextColor(Color.WHITE)
            dayNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            // The label color still depends on isCurrentMonth, the same as in the normal branch.
            label.setTextColor(if (day.isCurrentMonth) 0xFF666666.toInt() else 0xFFCCCCCC.toInt())
        } else {

            //普通
            container.setBackground(null)
            dayNumber.setBackground(null)
            // Weekend coloring applies only inside the current month; days from adjacent months
            // all get one color, whatever the weekday.
            if (day.isCurrentMonth) {
                // 当月
                if (day.isWeekend) {
                    dayNumber.setTextColor(0xFF1677FF.toInt()) // 周末字体颜色（蓝色）
                } else {
                    dayNumber.setTextColor(0xFF333333.toInt())
                }
            } else {
                // 非当月日期
                dayNumber.setTextColor(0xFFCCCCCC.toInt())
            }
            // Bold is set in every branch, so the typeface never depends on what a recycled cell
            // showed before.
            dayNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            label.setTextColor(if (day.isCurrentMonth) 0xFF666666.toInt() else 0xFFCCCCCC.toInt())
        }

        //设置农历标签
        label.text = day.lunarText

        //设置点击事件
        viewHolder.itemView.setOnClickListener { onDayClick(day) }
    }

    override fun getItemCount(): Int = days.size

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder, and onBindViewHolder only restyles them.
         */
        val dayNumber: TextView = view.findViewById(R.id.tvDayNumber)
        val label: TextView = view.findViewById(R.id.tvLunar)
        val container: LinearLayout = view.findViewById(R.id.llCell)
    }
}
