/*
 * Builds the home screen: it inflates the index layout, writes today's date, and wires four
 * shortcut views to ShortcutClickListener instances created with this fragment and an index. When
 * AdManager.logUploadEnabled is false, it rebuilds part of that screen in code. It hides the
 * header, hides the first child of the inner content container, and adds a toolbox header, a grid
 * of tool cells and a fortune card. The fragment's toggle methods for torch, vibration and night
 * light keep their on/off state in fields, and onDestroyView turns the torch off and stops the
 * noise meter. showDialog opens RemoteBrandListActivity, going through a ProgressWidget first when
 * the same flag is true.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.helpers.AppTimeZone;

import com.cysania.android.barcode.R;
import com.cysania.android.ktslwnykq.databinding.FragmentIndexBinding;
import com.cysania.android.ktslwnykq.feature.remote.RemoteBrandListActivity;
import com.cysania.android.ktslwnykq.widget.ProgressWidget;
import com.weikaiyun.fragmentation.SupportFragment;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class HomeFragment extends SupportFragment {

    /**
     * Assigned in onCreateView before initView runs; every builder and initView read it, so none
     * of them can run before onCreateView.
     */
    private FragmentIndexBinding binding;

    /**
     * Bound to the main looper, so the noise ticker runs on the UI thread and can update the text
     * view directly.
     */
    private final Handler noiseHandler = new Handler(Looper.getMainLooper());
    private Runnable noiseTicker;
    private MediaRecorder noiseRecorder;
    /**
     * Checked at the start of every tick, so clearing it stops the loop even if a tick is already
     * queued.
     */
    private boolean isNoiseRunning = false;
    /**
     * Every use is null-checked, so the meter keeps sampling without a visible readout while this
     * is null.
     */
    private TextView noiseValueText;

    /**
     * Resolved lazily on the first toggleFlashlight call and then kept, together with the first
     * camera id the service reports.
     */
    private CameraManager flashCameraManager;
    private String flashCameraId;
    /**
     * Local record of the torch state; onDestroyView reads it to decide whether the torch must be
     * switched off.
     */
    private boolean isFlashOn = false;

    /**
     * Holds the window brightness saved before dimming; -1 is the window default meaning no
     * override, so restoring it hands brightness back to the system setting.
     */
    private float originalBrightness = -1;
    private boolean isNightLightOn = false;

    /**
     * Both arrays are indexed by current milliseconds modulo their length (7), so the choice
     * changes from call to call rather than per day.
     */
    private static final String[] DAILY_TIPS = {
        "今日小贴士：使用遥控器前请先选择对应品牌",
        "今日小贴士：保持手机红外发射口朝向设备",
        "今日小贴士：遥控失灵时请尝试更换品牌或型号",
        "温馨提示：合理使用空调，节能又环保",
        "温馨提示：电视长时间未操作可自动进入待机",
        "温馨提示：投影使用后请等待散热再断电",
        "温馨提示：风扇定时功能可帮助节省电量"
    };

    private static final String[] FORTUNES = {
        "今日宜整理房间，好运随之而来",
        "保持耐心，最好的总在不经意间出现",
        "今日幸运色：天蓝色",
        "尝试一件新鲜事，会有意外收获",
        "微笑是最好的名片，今日多笑笑",
        "好运正在路上，请保持手机畅通",
        "今日适合学习新技能，事半功倍"
    };

    /**
     * Converts dp to pixels with the display density, and the int cast truncates. At density 2.75,
     * 16 dp gives 44 px and 5 dp gives 13.75, which becomes 13.
     */
    private int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Solid fill with a corner radius given in dp and converted to pixels here.
     */
    private GradientDrawable roundBg(int color, int radius, Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, radius));
        return drawable;
    }

    /**
     * Two-stop gradient from top-left to bottom-right with a corner radius in dp.
     */
    private GradientDrawable gradientBg(int[] colors, int radius, Context context) {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors
        );
        drawable.setCornerRadius(dp(context, radius));
        return drawable;
    }

    /**
     * The header is hidden before the context check, so it stays hidden even if the rebuild is
     * abandoned for a null context or a missing container.
     */
    private void applyVestPackFeatures() {
        if (binding.headerFrame != null) {
            binding.headerFrame.setVisibility(View.GONE);
        }

        Context context = getContext();
        if (context == null) return;

        LinearLayout contentContainer = findRootInnerContainer();
        if (contentContainer == null) return;

        binding.getRoot().setBackgroundColor(Color.parseColor("#F3F7FF"));
        // Must run before the header is inserted at index 0; in the other order it would hide the
        // new header instead of the original first child.
        hideOriginalRemoteAddSection(contentContainer);

        // Index 0 puts the toolbox header above the now-hidden original child, while the grid and
        // fortune cards are appended after the existing children.
        contentContainer.addView(buildToolboxHeader(context), 0);
        contentContainer.addView(buildUtilityGridCard(context));
        contentContainer.addView(buildFortuneCard(context));
    }

    private void initView() {
        // The clock is read once, and each fresh Calendar is set to that same instant in
        // AppTimeZone.zone, so year, month, day and weekday always agree even across midnight.
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance(AppTimeZone.zone);
        calendar.setTime(new Date(currentTimeMillis));
        int year = calendar.get(Calendar.YEAR);
        calendar = Calendar.getInstance(AppTimeZone.zone);
        calendar.setTime(new Date(currentTimeMillis));
        // Calendar.MONTH counts from 0, so January (0) is shown as 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        calendar = Calendar.getInstance(AppTimeZone.zone);
        calendar.setTime(new Date(currentTimeMillis));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar = Calendar.getInstance(AppTimeZone.zone);
        calendar.setTime(new Date(currentTimeMillis));
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Stays empty only if DAY_OF_WEEK fell outside Sunday to Saturday; all seven values have a
        // case.
        String weekdayStr = "";
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                weekdayStr = "星期一";
                break;
            case Calendar.TUESDAY:
                weekdayStr = "星期二";
                break;
            case Calendar.WEDNESDAY:
                weekdayStr = "星期三";
                break;
            case Calendar.THURSDAY:
                weekdayStr = "星期四";
                break;
            case Calendar.FRIDAY:
                weekdayStr = "星期五";
                break;
            case Calendar.SATURDAY:
                weekdayStr = "星期六";
                break;
            case Calendar.SUNDAY:
                weekdayStr = "星期日";
                break;
        }
        // Produces year年month月day日, a space, then the weekday name.
        binding.dateText.setText(year + "年" + month + "月" + day + "日" + " " + weekdayStr);
        // The indices do not follow the view names: fourthShortcut gets 1, thirdShortcut 2 and
        // secondShortcut 3.
        binding.firstShortcut.setOnClickListener(new ShortcutClickListener(this,0));
        binding.fourthShortcut.setOnClickListener(new ShortcutClickListener(this,1));
        binding.thirdShortcut.setOnClickListener(new ShortcutClickListener(this,2));
        binding.secondShortcut.setOnClickListener(new ShortcutClickListener(this,3));
        // The code-built toolbox only replaces the layout when the flag is false; otherwise the
        // inflated layout is shown unchanged.
        if (!AdManager.logUploadEnabled) {
            applyVestPackFeatures();
        }
    }

    /**
     * Hides the child instead of removing it, so the indices of the other children do not shift.
     */
    private void hideOriginalRemoteAddSection(LinearLayout contentContainer) {
        if (contentContainer.getChildCount() > 0) {
            contentContainer.getChildAt(0).setVisibility(View.GONE);
        }
    }

    /**
     * Searches exactly two levels: the first LinearLayout among the grandchildren of the root, in
     * child order. Direct children of the root are never returned themselves. It returns null when
     * nothing matches or when traversal throws.
     */
    private LinearLayout findRootInnerContainer() {
        try {
            ViewGroup rootGroup = binding.getRoot();
            for (int i = 0; i < rootGroup.getChildCount(); i++) {
                View child = rootGroup.getChildAt(i);
                if (child instanceof ViewGroup) {
                    ViewGroup innerGrp = (ViewGroup) child;
                    for (int j = 0; j < innerGrp.getChildCount(); j++) {
                        View gc = innerGrp.getChildAt(j);
                        if (gc instanceof LinearLayout) {
                            return (LinearLayout) gc;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("HomeIndex", "findRootInnerContainer error", e);
        }
        return null;
    }

    /**
     * Uses Calendar.getInstance() in the device's default zone, not AppTimeZone.zone as initView
     * does. Before 12 it shows the morning greeting, from 12 to 17 the afternoon one, and from 18
     * the evening one, so hour 17 gives 下午好 and hour 18 gives 晚上好.
     */
    private View buildWelcomeBanner(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(gradientBg(new int[]{
                Color.parseColor("#667EEA"),
                Color.parseColor("#764BA2")
        }, 16, context));
        layout.setPadding(dp(context, 20), dp(context, 18), dp(context, 20), dp(context, 18));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(dp(context, 16), dp(context, 12), dp(context, 16), 0);
        layout.setLayoutParams(params);

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting = hour < 12 ? "早上好 ☀\ufe0f"
                : hour < 18 ? "下午好 🌤\ufe0f" : "晚上好 🌙";

        TextView greetingView = new TextView(context);
        greetingView.setText(greeting);
        greetingView.setTextColor(Color.WHITE);
        greetingView.setTextSize(18);
        greetingView.setTypeface(null, Typeface.BOLD);
        layout.addView(greetingView);

        TextView welcome = new TextView(context);
        welcome.setText("欢迎使用万能遥控器，让生活更便捷");
        welcome.setTextColor(Color.parseColor("#E3E8FF"));
        welcome.setTextSize(13);
        LinearLayout.LayoutParams welcomeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        welcomeParams.topMargin = dp(context, 6);
        welcome.setLayoutParams(welcomeParams);
        layout.addView(welcome);

        return layout;
    }

    /**
     * Dark gradient banner with a 24 dp top margin, inserted first by applyVestPackFeatures.
     */
    private View buildToolboxHeader(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(gradientBg(new int[]{
                Color.parseColor("#172B4D"),
                Color.parseColor("#0F766E")
        }, 24, context));
        layout.setPadding(dp(context, 22), dp(context, 24), dp(context, 22), dp(context, 24));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(dp(context, 16), dp(context, 24), dp(context, 16), 0);
        layout.setLayoutParams(params);

        TextView label = new TextView(context);
        label.setText("生活工具箱");
        label.setTextColor(Color.parseColor("#BFF7EF"));
        label.setTextSize(13);
        layout.addView(label);

        TextView title = new TextView(context);
        // The newline splits the title into two lines, and setLineSpacing adds 3 dp of extra
        // spacing between them.
        title.setText("常用小工具\n随手就能用");
        title.setTextColor(Color.WHITE);
        title.setTextSize(26);
        title.setTypeface(null, Typeface.BOLD);
        title.setLineSpacing(dp(context, 3), 1.0f);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleParams.topMargin = dp(context, 10);
        title.setLayoutParams(titleParams);
        layout.addView(title);

        TextView hint = new TextView(context);
        hint.setText("手电筒、振动、护眼、省电建议，一屏快速启动");
        hint.setTextColor(Color.parseColor("#D6FFF8"));
        hint.setTextSize(12);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        hintParams.topMargin = dp(context, 12);
        hint.setLayoutParams(hintParams);
        layout.addView(hint);

        return layout;
    }

    /**
     * White card with two rows of two cells: ToolClickListener indices 0 to 2 and TipClickListener
     * index 0.
     */
    private View buildUtilityGridCard(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(roundBg(Color.WHITE, 20, context));
        layout.setPadding(dp(context, 14), dp(context, 14), dp(context, 14), dp(context, 14));

        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        cardParams.setMargins(dp(context, 16), dp(context, 16), dp(context, 16), 0);
        layout.setLayoutParams(cardParams);

        // Added without explicit params, so the vertical parent gives it match-parent width and
        // wrap-content height.
        LinearLayout firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(firstRow);

        firstRow.addView(buildGridTool(context, "🔦", "手电筒", "补光照明", new ToolClickListener(this, 0)));
        firstRow.addView(buildGridTool(context, "📳", "振动测试", "触感反馈", new ToolClickListener(this, 1)));

        LinearLayout secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams secondRowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 10 dp top margin is the only gap between the two rows.
        secondRowParams.topMargin = dp(context, 10);
        secondRow.setLayoutParams(secondRowParams);
        layout.addView(secondRow);

        secondRow.addView(buildGridTool(context, "🌙", "夜间护眼", "降低亮度", new ToolClickListener(this, 2)));
        secondRow.addView(buildGridTool(context, "💡", "省电建议", "每日提示", new TipClickListener(context, 0)));

        return layout;
    }

    /**
     * Static and package-visible, so it needs only a context. Each call shows DAILY_TIPS[millis %
     * 7]; for example, millis ending in 1000 gives 1000 % 7 = 6, the last tip.
     */
    static void showDailyTip(Context context) {
        Toast.makeText(context, DAILY_TIPS[(int) (System.currentTimeMillis() % DAILY_TIPS.length)], Toast.LENGTH_SHORT).show();
    }

    /**
     * Width 0 with weight 1 lets the two cells in a row split the width equally after their 5 dp
     * side margins. The whole cell is the click target.
     */
    private View buildGridTool(Context context, String icon, String title,
                                String subtitle, View.OnClickListener listener) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setBackground(roundBg(Color.parseColor("#EEF6FF"), 16, context));
        cell.setPadding(dp(context, 8), dp(context, 18), dp(context, 8), dp(context, 18));
        cell.setOnClickListener(listener);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        param.setMargins(dp(context, 5), 0, dp(context, 5), 0);
        cell.setLayoutParams(param);

        TextView iconView = new TextView(context);
        iconView.setText(icon);
        iconView.setTextSize(30);
        iconView.setGravity(Gravity.CENTER);
        cell.addView(iconView);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#172B4D"));
        titleView.setTextSize(15);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleParams.topMargin = dp(context, 8);
        titleView.setLayoutParams(titleParams);
        cell.addView(titleView);

        TextView subtitleView = new TextView(context);
        subtitleView.setText(subtitle);
        subtitleView.setTextColor(Color.parseColor("#6B7A90"));
        subtitleView.setTextSize(11);
        subtitleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        sp.topMargin = dp(context, 3);
        subtitleView.setLayoutParams(sp);
        cell.addView(subtitleView);

        return cell;
    }

    /**
     * List-style card with the same four entries as the grid, using ToolClickListener indices 3 to
     * 5 and TipClickListener index 1.
     */
    private View buildLifeToolsCard(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(roundBg(Color.WHITE, 12, context));
        layout.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 8));

        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        cardParams.setMargins(dp(context, 16), dp(context, 12), dp(context, 16), 0);
        layout.setLayoutParams(cardParams);

        TextView title = new TextView(context);
        title.setText("生活助手");
        title.setTextSize(14);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTypeface(null, Typeface.BOLD);
        layout.addView(title);

        layout.addView(buildListItem(context, "🔦", "手电筒", "一键打开或关闭补光", new ToolClickListener(this, 3)));
        layout.addView(buildListItem(context, "📳", "振动测试", "检查手机振动反馈", new ToolClickListener(this, 4)));
        layout.addView(buildListItem(context, "🌙", "夜间护眼", "降低当前页面亮度", new ToolClickListener(this, 5)));
        layout.addView(buildListItem(context, "💡", "省电建议", "查看今日用电小提示", new TipClickListener(context, 1)));

        return layout;
    }

    /**
     * Returns the wrapper, not the row, so only the row above the divider handles clicks.
     */
    private View buildListItem(Context context, String icon, String title,
                                String subtitle, View.OnClickListener listener) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setPadding(dp(context, 4), dp(context, 14), dp(context, 4), dp(context, 14));
        container.setOnClickListener(listener);

        TextView iconView = new TextView(context);
        iconView.setText(icon);
        iconView.setTextSize(22);
        container.addView(iconView);

        // Weight 1 on a zero-width column takes the leftover width and pushes the arrow to the
        // right edge.
        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
        );
        firstParams.leftMargin = dp(context, 12);
        textColumn.setLayoutParams(firstParams);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(14);
        titleView.setTextColor(Color.parseColor("#333333"));
        textColumn.addView(titleView);

        TextView subtitleView = new TextView(context);
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(11);
        subtitleView.setTextColor(Color.parseColor("#999999"));
        subtitleView.setPadding(0, dp(context, 2), 0, 0);
        textColumn.addView(subtitleView);

        container.addView(textColumn);

        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextSize(14);
        arrow.setTextColor(Color.parseColor("#CCCCCC"));
        container.addView(arrow);

        // 添加分隔线
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(container);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#F0F0F0"));
        line.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(context, 1)));
        wrapper.addView(line);
        return wrapper;
    }

    /**
     * The 16 dp bottom margin leaves space below this last appended card. The fortune is picked
     * once at build time and stays until the view is rebuilt.
     */
    private View buildFortuneCard(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackground(roundBg(Color.parseColor("#FCE4EC"), 12, context));
        layout.setPadding(dp(context, 16), dp(context, 16), dp(context, 16), dp(context, 16));

        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        cardParams.setMargins(dp(context, 16), dp(context, 12), dp(context, 16), dp(context, 16));
        layout.setLayoutParams(cardParams);

        TextView icon = new TextView(context);
        icon.setText("🔮");
        icon.setTextSize(24);
        icon.setGravity(Gravity.CENTER);
        layout.addView(icon);

        TextView fortune = new TextView(context);
        // Uses the same millis-modulo-length pick as showDailyTip, over 7 entries.
        fortune.setText(FORTUNES[(int) (System.currentTimeMillis() % FORTUNES.length)]);
        fortune.setTextColor(Color.parseColor("#C2185B"));
        fortune.setTextSize(13);
        fortune.setGravity(Gravity.CENTER);
        fortune.setPadding(dp(context, 8), dp(context, 8), dp(context, 8), 0);
        layout.addView(fortune);

        return layout;
    }

    /**
     * Returns quietly when the fragment has no context; otherwise it shows a toast for either
     * outcome.
     */
    void testVibration() {
        Context context = getContext();
        if (context == null) return;

        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // The timings alternate off and on, starting with off: 0 ms wait, 120 on, 80 off, 120
            // on, 80 off, 200 on, 600 ms in all. A repeat index of -1 plays it once.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 120, 80, 120, 80, 200}, -1));
            Toast.makeText(context, "振动测试已触发", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "当前设备不支持振动", Toast.LENGTH_SHORT).show();
    }

    void toggleFlashlight() {
        Context context = getContext();
        if (context == null) return;

        try {
            // The service and id are looked up only once. If the id list is empty, the manager
            // stays set and the id stays null, so every later call goes straight to the
            // unsupported toast.
            if (flashCameraManager == null) {
                flashCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                if (flashCameraManager != null) {
                    String[] cameraIds = flashCameraManager.getCameraIdList();
                    if (cameraIds.length > 0) {
                        flashCameraId = cameraIds[0];
                    }
                }
            }
            if (flashCameraManager != null && flashCameraId != null) {
                // The torch state is tracked locally by flipping the flag once the torch has
                // switched. It is not read back from the camera service.
                flashCameraManager.setTorchMode(flashCameraId, !isFlashOn);
                isFlashOn = !isFlashOn;
                Toast.makeText(context, isFlashOn ? "手电筒已开启" : "手电筒已关闭", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(context, "当前设备不支持", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, "手电筒调用失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dims only this activity's window, not the system setting, and alternates between dimming and
     * restoring on each call.
     */
    void toggleNightLight() {
        Activity activity = getActivity();
        if (activity == null) return;

        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        if (!isNightLightOn) {
            // Saved only when switching on, so a second call restores the value from before
            // dimming rather than 0.15.
            originalBrightness = attributes.screenBrightness;
            attributes.screenBrightness = 0.15f;
            isNightLightOn = true;
            Toast.makeText(activity, "夜灯模式已开启（降低屏幕亮度）", Toast.LENGTH_SHORT).show();
        } else {
            attributes.screenBrightness = originalBrightness;
            isNightLightOn = false;
            Toast.makeText(activity, "夜灯模式已关闭", Toast.LENGTH_SHORT).show();
        }
        // The edited attributes object has no effect until it is written back to the window here.
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Alternates between stopping a running meter and starting a new one. The recorder is used
     * only to read amplitude; the audio goes to a temporary file in the cache directory.
     */
    private void toggleNoiseMeter() {
        Context context = getContext();
        if (context == null) return;

        if (isNoiseRunning) {
            stopNoiseMeter();
            Toast.makeText(context, "噪音检测已停止", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            noiseRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, then format, then encoder and output
            // file, then prepare, then start. Setting these out of order throws
            // IllegalStateException.
            noiseRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            noiseRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            noiseRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            File probeFile = new File(context.getCacheDir(), "noise_probe.tmp");
            noiseRecorder.setOutputFile(probeFile.getAbsolutePath());
            noiseRecorder.prepare();
            noiseRecorder.start();
            // Set only after start succeeds, so a failed start never leaves the ticker believing
            // the meter is running.
            isNoiseRunning = true;
            if (noiseValueText != null) {
                noiseValueText.setVisibility(View.VISIBLE);
            }
            // Samples the recorder amplitude every 500 ms while the meter is running
            noiseTicker = new Runnable() {
                @Override
                public void run() {
                    if (!isNoiseRunning || noiseRecorder == null) {
                        return;
                    }
                    int amplitude = noiseRecorder.getMaxAmplitude();
                    // Gives 20·log10 of the peak amplitude since the previous read. For example,
                    // 1000 gives 60 dB and 32767 gives 90. Zero is mapped to 0 because log10(0) is
                    // negative infinity.
                    int decibels = amplitude > 0 ? (int) (20 * Math.log10(amplitude)) : 0;
                    if (noiseValueText != null) {
                        noiseValueText.setText(decibels + " dB");
                    }
                    // Re-posting itself forms the loop; it ends when the flag is cleared or when
                    // stopNoiseMeter removes the pending callback.
                    noiseHandler.postDelayed(this, 500);
                }
            };
            noiseHandler.postDelayed(noiseTicker, 500);
            Toast.makeText(context, "开始检测环境噪音", Toast.LENGTH_SHORT).show();
        } catch (IOException | SecurityException e) {
            // Cleans up the partly configured recorder, so the next call starts from a fresh
            // state.
            Toast.makeText(context, "需要麦克风权限", Toast.LENGTH_SHORT).show();
            stopNoiseMeter();
        }
    }

    /**
     * Each step checks its own state, so it can run when the meter never started, and can run more
     * than once. stop() may throw when recording never began; that exception is swallowed so
     * release() still runs. The recorder is then dropped so the next start builds a new one.
     */
    private void stopNoiseMeter() {
        isNoiseRunning = false;
        if (noiseTicker != null) {
            noiseHandler.removeCallbacks(noiseTicker);
        }
        if (noiseRecorder != null) {
            try {
                noiseRecorder.stop();
            } catch (Exception ignored) {}
            try {
                noiseRecorder.release();
            } catch (Exception ignored) {}
            noiseRecorder = null;
        }
        if (noiseValueText != null) {
            noiseValueText.setVisibility(View.GONE);
        }
    }

    /**
     * The passed inflater and container are not used. The layout is inflated with a null parent
     * and not attached, and binding must exist before initView uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentIndexBinding.bind(getLayoutInflater().inflate(R.layout.fragment_index, null,false));
        initView();
        return binding.getRoot();
    }

    /**
     * Stops the noise meter and switches the torch off only if this fragment recorded it as on.
     * The flag is cleared even when the torch call fails.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopNoiseMeter();
        if (isFlashOn && flashCameraManager != null && flashCameraId != null) {
            try {
                flashCameraManager.setTorchMode(flashCameraId, false);
            } catch (Exception ignored) {}
            isFlashOn = false;
        }
    }

    /**
     * When the fragment becomes visible again and AdManager.logUploadEnabled is true, an
     * interstitial is loaded for the host activity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e( "djsdhsjhdjsdh" ,"onHiddenChanged" + hidden);
        if( !hidden && AdManager.logUploadEnabled )
            AdManager.loadInterstitial(getActivity());
    }

    /**
     * Both branches send the same extras: type 0, remote_type set to the argument, and scene_type
     * 1. When the flag is true, the intent is built and started only inside the ProgressWidget
     * callback, whose result value is ignored.
     */
    public void showDialog(int type){
        if( AdManager.logUploadEnabled ){
            new ProgressWidget(getActivity(), result -> {
                Intent hShortcutIntent = new Intent(getActivity(), RemoteBrandListActivity.class);
                hShortcutIntent.putExtra("type",0);
                hShortcutIntent.putExtra("remote_type",type);
                hShortcutIntent.putExtra("scene_type",1);
                startActivity(hShortcutIntent);
            }).show();
        }
        else {
            Intent hShortcutIntent = new Intent(getActivity(), RemoteBrandListActivity.class);
            hShortcutIntent.putExtra("type",0);
            hShortcutIntent.putExtra("remote_type",type);
            hShortcutIntent.putExtra("scene_type",1);
            startActivity(hShortcutIntent);
        }
    }

}
