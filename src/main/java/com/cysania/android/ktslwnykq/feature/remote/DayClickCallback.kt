package com.cysania.android.ktslwnykq.feature.remote

import com.cysania.android.ktslwnykq.ui.fragment.CalendarDay

/** The almanac's day-click callback. */
typealias DayClickCallback = (CalendarDay) -> Unit
