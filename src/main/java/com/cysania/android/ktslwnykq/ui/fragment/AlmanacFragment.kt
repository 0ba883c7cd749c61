/*
 * Shows a month grid of Gregorian days with lunar text, and a card for one selected day with its
 * lunar date, stem-branch pairs for year, month and day, zodiac sign and the yi/ji activity lists.
 * Two groups of state drive it: currentYear/currentMonth pick the month the 42-cell grid shows,
 * and selectedYear/Month/Day pick the day the card describes. Navigation paths set these fields
 * and then call refreshCalendar, which rebuilds the grid and recomputes the card. Tapping a day
 * inside the shown month skips the rebuild and only patches the selection flags before updating
 * the card.
 */
package com.cysania.android.ktslwnykq.ui.fragment

import android.icu.util.ChineseCalendar
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.helpers.JianChuTable
import app.helpers.LunarUtil
import com.cysania.android.barcode.R
import com.weikaiyun.fragmentation.SupportFragment
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * 黄历页：月历网格与所选日期的农历、干支、生肖及宜忌
 */
class AlmanacFragment : SupportFragment() {

    /**
     * Month shown in the grid, with months numbered 1 to 12 rather than Calendar's 0-based months.
     */
    private var currentYear = 0
    private var currentMonth = 0

    /**
     * Day described by the card. changeMonth resets it to the 1st of the new month, so it does not
     * always lie in the shown month.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    /**
     * Expand flags for the yi and ji lists. updateHuangLiCard clears both, so each newly chosen
     * day starts collapsed.
     */
    private var yiExpanded = false
    private var jiExpanded = false

    private lateinit var rvCalendar: RecyclerView
    private lateinit var tvMonthTitle: TextView
    private lateinit var tvLunarDateTitle: TextView
    private lateinit var tvGanzhiInfo: TextView
    private lateinit var tvYiContent: TextView
    private lateinit var tvJiContent: TextView
    private lateinit var tvYiExpand: TextView
    private lateinit var tvJiExpand: TextView

    private lateinit var adapter: CalendarDayAdapter

    /**
     * initViews must run before initCalendar, because refreshCalendar reads the lateinit views and
     * adapter that initViews assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_almanac, container, false).apply {
            initViews(this)
            initCalendar()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition back to visible asks AdManager for an interstitial.
        if (!hidden) {
            AdManager.loadInterstitial(requireActivity())
        }
    }

    private fun initViews(root: View) {
        AdManager.loadNativeAd(
            requireActivity(),
            root.findViewById<FrameLayout>(R.id.yaoqing1)
        )

        rvCalendar = root.findViewById(R.id.rv_calendar)
        tvMonthTitle = root.findViewById(R.id.tv_month_title)
        tvLunarDateTitle = root.findViewById(R.id.tv_lunar_date_title)
        tvGanzhiInfo = root.findViewById(R.id.tv_ganzhi_info)
        tvYiContent = root.findViewById(R.id.tv_yi_content)
        tvJiContent = root.findViewById(R.id.tv_ji_content)
        tvYiExpand = root.findViewById(R.id.tv_yi_expand)
        tvJiExpand = root.findViewById(R.id.tv_ji_expand)

        // The adapter reports taps through onDaySelected, which is how grid selection reaches the
        // card.
        adapter = CalendarDayAdapter(::onDaySelected)

        // Seven columns match the Sunday-first week that generateCalendarDays pads to.
        rvCalendar.layoutManager = GridLayoutManager(requireContext(), 7)
        rvCalendar.adapter = adapter

        // Each control gets a listener holding this fragment and its own integer code.
        root.findViewById<View>(R.id.btn_prev_month).setOnClickListener(AlmanacClickListener(this, 0))

        root.findViewById<View>(R.id.btn_next_month).setOnClickListener(AlmanacClickListener(this, 1))

        root.findViewById<View>(R.id.tv_month_title).setOnClickListener(AlmanacClickListener(this, 2))

        tvYiExpand.setOnClickListener(AlmanacClickListener(this, 3))

        tvJiExpand.setOnClickListener(AlmanacClickListener(this, 4))
    }

    /**
     * The View parameter is unused; the public click methods keep it only to take a View argument.
     */
    fun onPrevMonthClick(view: View) {
        changeMonth(-1)
    }

    fun onNextMonthClick(view: View) {
        changeMonth(1)
    }

    /**
     * Resets both the shown month and the selection to the device's current date, the same steps
     * as initCalendar.
     */
    fun onTodayClick(view: View) {
            val today = Calendar.getInstance()
            currentYear = today.get(Calendar.YEAR)
            currentMonth = today.get(Calendar.MONTH) + 1
            selectedYear = currentYear
            selectedMonth = currentMonth
            selectedDay = today.get(Calendar.DAY_OF_MONTH)
            refreshCalendar()
    }

    fun onYiToggleClick(view: View) {
            yiExpanded = !yiExpanded
            updateYiJiDisplay()
    }

    fun onJiToggleClick(view: View) {
            jiExpanded = !jiExpanded
            updateYiJiDisplay()
    }

    /**
     * The wrap moves at most one year, which fits the -1 and +1 deltas passed here. For example,
     * December 2024 plus 1 becomes January 2025, and the selection moves to the 1st of that month.
     */
    private fun changeMonth(delta: Int) {
        currentMonth += delta
        if (currentMonth > 12) {
            currentMonth = 1
            currentYear++
        } else if (currentMonth < 1) {
            currentMonth = 12
            currentYear--
        }
        selectedYear = currentYear
        selectedMonth = currentMonth
        selectedDay = 1
        refreshCalendar()
    }

    private fun initCalendar() {
        val today = Calendar.getInstance()
        currentYear = today.get(Calendar.YEAR)
        currentMonth = today.get(Calendar.MONTH) + 1
        selectedYear = currentYear
        selectedMonth = currentMonth
        selectedDay = today.get(Calendar.DAY_OF_MONTH)
        refreshCalendar()
    }

    /**
     * Replaces the whole day list and notifies a full data change, then recomputes the card for
     * the selection.
     */
    private fun refreshCalendar() {
        tvMonthTitle.text = "${currentYear}年${currentMonth}月"
        val calendarDays = generateCalendarDays()
        adapter.days.clear()
        adapter.days.addAll(calendarDays)
        adapter.notifyDataSetChanged()
        updateHuangLiCard()
    }

    /**
     * Builds exactly 42 cells (6 rows of 7): trailing days of the previous month, every day of the
     * shown month, then leading days of the next month. Only cells of the shown month can carry
     * isToday or isSelected.
     */
    private fun generateCalendarDays(): List<CalendarDay> {
        val days = mutableListOf<CalendarDay>()
        val today = Calendar.getInstance()
        val todayYear = today.get(Calendar.YEAR)
        val todayMonth = today.get(Calendar.MONTH) + 1
        val todayDay = today.get(Calendar.DAY_OF_MONTH)

        val y = currentYear
        val m = currentMonth

        // set keeps the current time of day, which does not affect the month length or the weekday
        // read from it.
        val cal = Calendar.getInstance().apply {
            set(y, m - 1, 1)
        }
        // firstDayOfWeek is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday, so it also
        // equals the number of leading cells plus one.
        val maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDayOfWeek = Calendar.getInstance().apply {
            set(y, m - 1, 1)
        }.get(Calendar.DAY_OF_WEEK)

        val prevMonth = if (currentMonth == 1) 12 else currentMonth - 1
        val prevYear = if (currentMonth == 1) currentYear - 1 else currentYear
        val prevCal = Calendar.getInstance().apply { set(prevYear, prevMonth - 1, 1) }
        val prevMaxDays = prevCal.getActualMaximum(Calendar.DAY_OF_MONTH)

        for (i in 1 until firstDayOfWeek) {
            // Fills the leading cells with the last days of the previous month. If the 1st is a
            // Wednesday (4) and the previous month has 30 days, i = 1..3 gives 28, 29, 30.
            val day = prevMaxDays - firstDayOfWeek + i + 1
            days.add(
                CalendarDay(
                    year = prevYear,
                    month = prevMonth,
                    day = day,
                    isCurrentMonth = false,
                    isToday = false,
                    isSelected = false,
                    lunarText = LunarUtil.getLunarText(prevYear, prevMonth, day),
                    isWeekend = LunarUtil.isWeekend(prevYear, prevMonth, day)
                )
            )
        }

        for (d in 1..maxDays) {
            val isToday = (currentYear == todayYear && currentMonth == todayMonth && d == todayDay)
            val isSelected = (currentYear == selectedYear && currentMonth == selectedMonth && d == selectedDay)
            days.add(
                CalendarDay(
                    year = currentYear,
                    month = currentMonth,
                    day = d,
                    isCurrentMonth = true,
                    isToday = isToday,
                    isSelected = isSelected,
                    lunarText = LunarUtil.getLunarText(currentYear, currentMonth, d),
                    isWeekend = LunarUtil.isWeekend(currentYear, currentMonth, d)
                )
            )
        }

        val nextMonth = if (currentMonth == 12) 1 else currentMonth + 1
        val nextYear = if (currentMonth == 12) currentYear + 1 else currentYear
        val totalCells = 42
        // At most 6 leading cells plus 31 days leaves at least 5 cells, so this count is never
        // negative.
        val remaining = totalCells - days.size
        for (d in 1..remaining) {
            days.add(
                CalendarDay(
                    year = nextYear,
                    month = nextMonth,
                    day = d,
                    isCurrentMonth = false,
                    isToday = false,
                    isSelected = false,
                    lunarText = LunarUtil.getLunarText(nextYear, nextMonth, d),
                    isWeekend = LunarUtil.isWeekend(nextYear, nextMonth, d)
                )
            )
        }
        return days
    }

    /**
     * A tap on a padding cell moves the grid to that cell's month and rebuilds it. A tap inside
     * the month only rewrites the cells whose isSelected value changes, through copy, so at most
     * the old and new cells are notified.
     */
    private fun onDaySelected(day: CalendarDay) {
        if (!day.isCurrentMonth) {
            currentYear = day.year
            currentMonth = day.month
            selectedYear = day.year
            selectedMonth = day.month
            selectedDay = day.day
            refreshCalendar()
            return
        }

        selectedYear = day.year
        selectedMonth = day.month
        selectedDay = day.day

        val list = adapter.days
        for (i in list.indices) {
            val item = list[i]
            val shouldBeSelected = (item.year == day.year && item.month == day.month && item.day == day.day)
            if (item.isSelected != shouldBeSelected) {
                list[i] = item.copy(isSelected = shouldBeSelected)
                adapter.notifyItemChanged(i)
            }
        }

        updateHuangLiCard()
    }

    /**
     * 计算所选日期的农历、干支、生肖与宜忌并刷新卡片
     */
    private fun updateHuangLiCard() {
        // The stem-branch indices below are taken modulo 10 and 12, so tianGan and diZhi need at
        // least 10 and 12 entries.
        val tianGan = LunarUtil.tianGan

        val year = selectedYear
        val month = selectedMonth
        val day = selectedDay

        // 1. 获取选中公历日的 ChineseCalendar 实例
        val cal = java.util.GregorianCalendar(year, month - 1, day)
        // cal is local midnight of the selected Gregorian day. The lunar year, month, day and leap
        // flag all come from this ICU ChineseCalendar.
        val chineseCal = android.icu.util.ChineseCalendar(cal.time)

        val lYear = chineseCal.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR)
        val lMonth = chineseCal.get(android.icu.util.ChineseCalendar.MONTH)
        val lDay = chineseCal.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH)
        val isLeap = chineseCal.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1

        // 年干支
        val legacyYearOffset = lYear - 1
        // Uses the ICU extended year minus one, taken modulo 10 and 12. For extended year 4661,
        // the offset 4660 gives stem index 0 and branch index 4. The zodiac sign below reuses the
        // branch index.
        val yearTianGanIdx = legacyYearOffset % 10
        val yearDiZhiIdx = legacyYearOffset % 12
        val ganZhiY = tianGan[yearTianGanIdx] + LunarUtil.diZhi[yearDiZhiIdx] // 例如：己卯

        // 月干支：由所选日期对应的农历年与农历月推算
        val monthCal = LunarUtil.getChineseCalendar(year, month, day)
        val monthIndex = monthCal.get(android.icu.util.ChineseCalendar.MONTH)
        // Stem: the year offset modulo 10 and then 5, times 2, plus the 0-based lunar month plus
        // 2, all modulo 10. For offset 4660 and lunar month index 0, this gives (0 + 2) % 10 = 2.
        // The branch is monthIndex + 2, so the first lunar month maps to branch index 2.
        val monthIdxTianGan =
            ((monthCal.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 1) % 10 % 5 * 2 + (monthIndex + 2)) % 10
        val monthDiZhiIdx = (monthIndex + 2) % 12
        val ganZhiM = tianGan[monthIdxTianGan] + LunarUtil.diZhi[monthDiZhiIdx] // 例如：戊午

        // 日干支：以 1900年1月1日（干支序号 10）为基准按天数推算
        val baseDate = java.util.GregorianCalendar(1900, 0, 1)
        // Rounding the millisecond gap to whole days absorbs days that are not exactly 24 hours
        // long. Adding 10 makes 1900-01-01 itself fall on cycle index 10.
        val diffDays = Math.round((cal.timeInMillis - baseDate.timeInMillis) / (1000 * 60 * 60 * 24.0)).toInt() + 10
        // Double modulo keeps dates before 1900 in 0..59. For example, -3 becomes 57.
        val normalizedDiffDays = (diffDays % 60 + 60) % 60
        val dayGanZhiIdx = normalizedDiffDays % 10
        val dayDiZhiIdx = normalizedDiffDays % 12
        val ganZhiD = tianGan[dayGanZhiIdx] + LunarUtil.diZhi[dayDiZhiIdx] // 例如：甲寅

        val shengXiao = LunarUtil.shengXiao[yearDiZhiIdx]
        // ICU MONTH is 0-based and indexes lunarMonthNames directly. DAY_OF_MONTH is 1-based,
        // hence lDay - 1.
        val yueStr = (if (isLeap) "闰" else "") + LunarUtil.lunarMonthNames[lMonth]
        val riStr = LunarUtil.lunarDayNames[lDay - 1]
        // DAY_OF_WEEK runs 1 (Sunday) to 7, so subtracting 1 indexes this Sunday-first array.
        val xingqiStr = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")[cal.get(Calendar.DAY_OF_WEEK) - 1]

        // 农历日期（如：七月廿九）
        val lunarDateDisplay = "$yueStr$riStr"

        // 2. 推演建除十二值神：日支相对月支的偏移
        val ganZhiDDiZhiIdx = normalizedDiffDays % 12

        // Offset of the day branch from the month branch, kept in 0..11 by adding 12. A day branch
        // of 2 in a month with branch 2 gives 0, and a day branch of 1 against a month branch of 2
        // gives 11.
        val jianChuNumber = (ganZhiDDiZhiIdx - monthDiZhiIdx + 12) % 12
        val buZheng = JianChuTable.labels[jianChuNumber]

        // The `!!` requires activityMap to hold an entry for every index from 0 to 11.
        val (yiList, jiList) = JianChuTable.activityMap[jianChuNumber]!! // 对应的宜与忌列表

        // 赋值到 UI
        tvLunarDateTitle.text = lunarDateDisplay
        tvGanzhiInfo.text = "${ganZhiY}年 ${ganZhiM}月 ${ganZhiD}日 【属${shengXiao}年】 $xingqiStr"

        yiExpanded = false
        jiExpanded = false
        // The full lists are kept in the views' tags, so updateYiJiDisplay can rebuild the text on
        // each toggle without recomputing the day.
        tvYiContent.tag = yiList
        tvJiContent.tag = jiList
        updateYiJiDisplay()
    }

    private fun updateYiJiDisplay() {
        // A missing or non-list tag yields an empty list, which produces empty text and a hidden
        // toggle.
        val fullYiList = tvYiContent.tag as? List<String> ?: emptyList()
        val fullJiList = tvJiContent.tag as? List<String> ?: emptyList()

        val yiText = fullYiList.joinToString("、")
        val jiText = fullJiList.joinToString("、")

        // 处理宜的收起/展开
        if (yiExpanded) {
            tvYiContent.text = yiText
            tvYiContent.maxLines = Integer.MAX_VALUE
            tvYiContent.ellipsize = null
            tvYiExpand.text = "收起"
            tvYiExpand.visibility = View.VISIBLE
        } else {
            tvYiContent.text = yiText
            tvYiContent.maxLines = 2
            tvYiContent.ellipsize = TextUtils.TruncateAt.END
            // When collapsed, the toggle appears only if the joined text is over 30 characters.
            // The text is still capped at two lines with an end ellipsis either way.
            tvYiExpand.visibility = if (yiText.length > 30) View.VISIBLE else View.GONE
            tvYiExpand.text = "展开"
        }

        // 处理忌的收起/展开
        if (jiExpanded) {
            tvJiContent.text = jiText
            tvJiContent.maxLines = Integer.MAX_VALUE
            tvJiContent.ellipsize = null
            tvJiExpand.text = "收起"
            // When expanded, the toggle always stays visible, so the list can be collapsed again.
            tvJiExpand.visibility = View.VISIBLE
        } else {
            tvJiContent.text = jiText
            tvJiContent.maxLines = 2
            tvJiContent.ellipsize = TextUtils.TruncateAt.END
            tvJiExpand.visibility = if (jiText.length > 30) View.VISIBLE else View.GONE
            tvJiExpand.text = "展开"
        }
    }
}
