package com.cysania.android.ktslwnykq.ui.fragment

// 日历日期数据模型
data class CalendarDay(
    val year: Int,
    val month: Int,
    val day: Int,
    val isCurrentMonth: Boolean,
    val isToday: Boolean,
    val isSelected: Boolean,
    val lunarText: String,
    val isWeekend: Boolean
)
