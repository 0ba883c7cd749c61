/*
 * Checks the almanac calendar fragment inside the activity that AdTestSupport provides. It covers
 * the month grid with lunar labels and weekend flags, paging with the previous, next and title
 * buttons, and the detail card that fills in when a day is tapped. It also checks that the feed ad
 * container fills and that re-showing the fragment logs an interstitial event.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysania.android.barcode.R;
import com.umeng.analytics.MobclickAgent;

import app.ads.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlmanacFragmentTest extends AdTestSupport {

    private View show(AlmanacFragment fragment) {
        // commitNow adds the fragment synchronously, so requireView already has a view on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void monthGridWithLunarLabelsMovesAndComesBack() {
        View root = show(new AlmanacFragment());
        Calendar today = Calendar.getInstance();
        // The title is the year, then the one-based month; Calendar.MONTH counts from zero, so
        // index 0 shows as 1.
        String thisMonth = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月";
        assertEquals(thisMonth, text(root, R.id.tv_month_title));
        RecyclerView grid = root.findViewById(R.id.rv_calendar);
        CalendarDayAdapter adapter = (CalendarDayAdapter) grid.getAdapter();
        // The grid holds 42 cells, six rows of seven days.
        assertEquals(42, adapter.getItemCount());
        for (CalendarDay day : adapter.getDays()) {
            assertTrue(day.getLunarText().length() >= 2);
            Calendar c = Calendar.getInstance();
            // CalendarDay months are one-based, so one is subtracted before Calendar.set; the
            // weekend flag must be true for exactly Saturday and Sunday.
            c.set(day.getYear(), day.getMonth() - 1, day.getDay());
            int dow = c.get(Calendar.DAY_OF_WEEK);
            assertEquals(dow == Calendar.SATURDAY || dow == Calendar.SUNDAY, day.isWeekend());
        }
        // Two steps forward and one back leave the title one month ahead; Calendar.add rolls the
        // year, so a December start expects January of the next year.
        root.findViewById(R.id.btn_next_month).performClick();
        root.findViewById(R.id.btn_next_month).performClick();
        root.findViewById(R.id.btn_prev_month).performClick();
        today.add(Calendar.MONTH, 1);
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(root, R.id.tv_month_title));
        // Tapping the title jumps back to the current month.
        root.findViewById(R.id.tv_month_title).performClick();
        assertEquals(thisMonth, text(root, R.id.tv_month_title));
    }

    @Test
    public void tappingTheFirstDayOfTheDragonYearFillsTheCard() {
        View root = show(new AlmanacFragment());
        Calendar today = Calendar.getInstance();
        // Distance in months from today back to February, whose zero-based index is 1; positive
        // means that many previous presses, negative means next presses. In the target year, a
        // current index of 5 gives 4 presses of previous, and index 0 gives -1, one press of next.
        int months = (today.get(Calendar.YEAR) - 2024) * 12 + today.get(Calendar.MONTH) - 1;
        for (int i = 0; i < Math.abs(months); i++) {
            root.findViewById(months > 0 ? R.id.btn_prev_month : R.id.btn_next_month).performClick();
        }
        assertEquals("2024年2月", text(root, R.id.tv_month_title));
        RecyclerView grid = root.findViewById(R.id.rv_calendar);
        // The grid is measured and laid out by hand, 700 wide and at most 2000 tall, so that view
        // holders exist for findViewHolderForAdapterPosition.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 700, grid.getMeasuredHeight());
        CalendarDayAdapter adapter = (CalendarDayAdapter) grid.getAdapter();
        int position = 0;
        while (!(adapter.getDays().get(position).getDay() == 10 && adapter.getDays().get(position).isCurrentMonth())) position++;
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();

        // The card fills its lunar date title, the stem-branch line with weekday and the two
        // activity lists for that day.
        assertEquals("正月初一", text(root, R.id.tv_lunar_date_title));
        assertEquals("甲辰年 丙寅月 甲辰日 【属龙年】 周六", text(root, R.id.tv_ganzhi_info));
        assertEquals("祭祀、祈福、修造、动土、开市、嫁娶、纳财", text(root, R.id.tv_yi_content));
        assertEquals("栽种、安葬、出行、移徙、乘船、开渠", text(root, R.id.tv_ji_content));
        TextView yi = root.findViewById(R.id.tv_yi_content);
        // The activity list starts collapsed at two lines; the expand control lifts the limit to
        // Integer.MAX_VALUE and relabels itself.
        assertEquals(2, yi.getMaxLines());
        root.findViewById(R.id.tv_yi_expand).performClick();
        assertEquals(Integer.MAX_VALUE, yi.getMaxLines());
        assertEquals("收起", text(root, R.id.tv_yi_expand));
    }

    @Test
    public void feedAdFillsTheContainerAndReshowAsksForAnInterstitial() {
        AlmanacFragment fragment = new AlmanacFragment();
        View root = show(fragment);
        // Idling the main looper lets the feed ad callback put its view into the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((FrameLayout) root.findViewById(R.id.yaoqing1)).getChildCount());
        // Hiding and then showing the fragment must leave InterstitialFull as the ad_type of the
        // latest MobclickAgent event.
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals("InterstitialFull", MobclickAgent.events.get(MobclickAgent.events.size() - 1).get("ad_type"));
    }
}
