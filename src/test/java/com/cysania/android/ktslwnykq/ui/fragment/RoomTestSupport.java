/*
 * Base for the room-list tests. Before each test it clears every room key in MMKV and resets
 * isMain. Its helpers write lists in the JSON shape the tests compare against, start activities
 * through Robolectric controllers that are torn down after each test, and read the dashboard's
 * pages and grids. page() starts one RemoteDashboardActivity on first use and selects a ViewPager2
 * page; grid() forces a layout so that shown(), cell() and iconOf() can read bound views; popup()
 * drives a cell's more menu.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cysania.android.barcode.R;
import com.cysania.android.barcode.RemoteControlApplication;
import com.cysania.android.ktslwnykq.feature.remote.RemoteDashboardActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdTestSupport;

/** Saved remotes written in the app's record format, and the dashboard's room pages over them. */
public abstract class RoomTestSupport extends AdTestSupport {
    /**
     * All five room keys; clearRooms wipes each one so no list carries over between tests.
     */
    protected static final String[] KEYS = {"masterBrands", "kitchenBrands", "livingBrands", "officeBrands", "classroomBrands"};

    @Before
    public void clearRooms() {
        for (String key : KEYS) {
            // The cast selects the String overload of encode.
            MMKV.defaultMMKV().encode(key, (String) null);
        }
        // isMain is a static field of the application class, so a value set by one test would
        // otherwise reach the next.
        RemoteControlApplication.isMain = false;
    }

    /** Stores one room's list as the remote screens do: type, name and room number per remote. */
    protected static void store(String key, int liveType, Object... typeAndName) {
        StringBuilder json = new StringBuilder("[");
        // typeAndName alternates type and name, so its length must be even; for example store(k,
        // 2, 1, "A") writes [{"type":1,"name":"A","liveType":2}].
        for (int i = 0; i < typeAndName.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"type\":").append(typeAndName[i])
                    .append(",\"name\":\"").append(typeAndName[i + 1]).append("\",\"liveType\":").append(liveType).append("}");
        }
        MMKV.defaultMMKV().encode(key, json.append("]").toString());
    }

    /** The names stored under key, in order. */
    protected static List<String> names(String key) {
        List<String> names = new ArrayList<>();
        // The key must hold a JSON array, or the cast fails.
        for (JsonElement e : (JsonArray) JsonParser.parseString(MMKV.defaultMMKV().decodeString(key))) {
            names.add(e.getAsJsonObject().get("name").getAsString());
        }
        return names;
    }

    protected RemoteDashboardActivity dashboard;
    /**
     * Controllers from launch, kept so destroyStarted can tear each one down.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts an activity that is destroyed after the test, so that it leaves EventBus. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    protected <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // the controller is recorded.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : started) {
            // Each activity is paused, stopped and destroyed, in the order the activities were
            // launched.
            controller.pause().stop().destroy();
        }
    }

    /** The dashboard's page at position, shown. */
    protected Fragment page(int position) {
        // The dashboard is started on the first call and reused by later page() calls in the same
        // test.
        if (dashboard == null) {
            dashboard = start(RemoteDashboardActivity.class, null);
        }
        ((ViewPager2) dashboard.findViewById(R.id.vp2)).setCurrentItem(position, false);
        idle();
        // ViewPager2's fragment adapter tags each page fragment with f plus its item id, which
        // here is the position.
        Fragment page = dashboard.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull("page " + position, page);
        return page;
    }

    protected static RecyclerView grid(Fragment page) {
        RecyclerView grid = page.requireView().findViewById(R.id.recyclerView);
        // An exact 1080 by 1920 layout makes the grid create its child views and view holders so
        // they can be read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** The names the grid shows, in order. */
    protected static List<String> shown(Fragment page) {
        RecyclerView grid = grid(page);
        List<String> names = new ArrayList<>();
        // A grid that is not visible is read as an empty list.
        if (grid.getVisibility() != View.VISIBLE) {
            return names;
        }
        // Only laid-out children are read, so the result covers the cells that fit in the
        // 1920-pixel height.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    protected static View cell(Fragment page, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // this then throws a NullPointerException.
        return grid(page).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int iconOf(View cell) {
        // Returns the resource id the icon drawable was created from, read through Robolectric's
        // drawable shadow.
        return org.robolectric.Shadows.shadowOf(((ImageView) cell.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the cell's more icon and then the popup's rename or delete item. */
    protected static void popup(View cell, int item) {
        cell.findViewById(R.id.iv_more).performClick();
        // The application shadow's latest popup window is the one the more icon just opened.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        popup.getContentView().findViewById(item).performClick();
        // Idling lets the rename dialog open or the list update finish before the caller asserts.
        idle();
    }
}
