package app.helpers

import android.icu.util.ChineseCalendar
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Lunar (农历) names and dates for the almanac, computed with ICU's ChineseCalendar.
 */
object LunarUtil {
    val tianGan = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")
    val diZhi = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")
    val shengXiao = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")
    val lunarMonthNames = arrayOf("正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月")
    val lunarDayNames = arrayOf(
        "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
        "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
        "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"
    )

    /** month is 1-based. */
    fun getChineseCalendar(year: Int, month: Int, day: Int): ChineseCalendar =
        ChineseCalendar(GregorianCalendar(year, month - 1, day).time)

    /** The lunar day's name, or the month's name (闰 for a leap month) on its first day. */
    fun getLunarText(year: Int, month: Int, day: Int): String {
        // month is 1-based, and the date is taken in the default time zone.
        val cal = getChineseCalendar(year, month, day)
        val lDay = cal.get(ChineseCalendar.DAY_OF_MONTH)
        // DAY_OF_MONTH runs from 1 to 30, so lDay - 1 indexes lunarDayNames.
        if (lDay != 1) return lunarDayNames[lDay - 1]
        // ChineseCalendar's MONTH is 0-based: 0 is 正月 and 10 is 冬月; a leap fourth month on its
        // first day gives 闰四月.
        return (if (cal.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else "") + lunarMonthNames[cal.get(ChineseCalendar.MONTH)]
    }

    fun isWeekend(year: Int, month: Int, day: Int): Boolean {
        // month is 1-based here too; only Saturday and Sunday count.
        val dayOfWeek = GregorianCalendar(year, month - 1, day).get(Calendar.DAY_OF_WEEK)
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }
}
