/*
 * Tests MainActivity's first tab in its two ad modes. With AdManager.logUploadEnabled true, it
 * shows the date line and four shortcuts; each shortcut runs a progress dialog and then starts
 * RemoteBrandListActivity with its own remote type, and closing that picker loads an interstitial.
 * With the flag false, the header and shortcut row are hidden and a toolbox of flashlight,
 * vibration, night light, fortune and tip tools takes their place. The flag is a static field, so
 * the @After hook turns it off again after each test.
 */
package com.cysania.android.ktslwnykq.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cysania.android.barcode.MainActivity;
import com.cysania.android.barcode.R;
import com.cysania.android.ktslwnykq.feature.remote.RemoteBrandListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ads.AdManager;
import app.helpers.AppTimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends RoomTestSupport {

    /**
     * Every text the tip tool may toast; the test checks only that the toast is one of these.
     */
    private static final List<String> TIPS = Arrays.asList(
            "今日小贴士：使用遥控器前请先选择对应品牌", "今日小贴士：保持手机红外发射口朝向设备",
            "今日小贴士：遥控失灵时请尝试更换品牌或型号", "温馨提示：合理使用空调，节能又环保",
            "温馨提示：电视长时间未操作可自动进入待机", "温馨提示：投影使用后请等待散热再断电",
            "温馨提示：风扇定时功能可帮助节省电量");
    /**
     * Every text the fortune line may show.
     */
    private static final List<String> FORTUNES = Arrays.asList(
            "今日宜整理房间，好运随之而来", "保持耐心，最好的总在不经意间出现", "今日幸运色：天蓝色",
            "尝试一件新鲜事，会有意外收获", "微笑是最好的名片，今日多笑笑", "好运正在路上，请保持手机畅通",
            "今日适合学习新技能，事半功倍");

    @After
    public void adsOff() {
        AdManager.logUploadEnabled = false;
    }

    private MainActivity openMain() {
        MainActivity main = start(MainActivity.class, null);
        idle();
        return main;
    }

    @Test
    public void dateAndShortcutsOpenTheBrandPickerAfterTheProgressDialog() {
        AdManager.logUploadEnabled = true;
        MainActivity main = openMain();
        View root = MainActivity.getFirstFragment(main).requireView();

        // The expected date is built in AppTimeZone.zone so that it matches the fragment's text;
        // another zone could give a different day near midnight.
        Calendar now = Calendar.getInstance(AppTimeZone.zone);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes this
        // seven-character string, which starts with Sunday.
        String weekday = "日一二三四五六".charAt(now.get(Calendar.DAY_OF_WEEK) - 1) + "";
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月"
                        + now.get(Calendar.DAY_OF_MONTH) + "日 星期" + weekday,
                ((TextView) root.findViewById(R.id.dateText)).getText().toString());

        int[] shortcuts = {R.id.firstShortcut, R.id.secondShortcut, R.id.thirdShortcut, R.id.fourthShortcut};
        // The remote_type each shortcut passes, in shortcut order.
        int[] remoteTypes = {2, 4, 1, 3};
        for (int i = 0; i < 4; i++) {
            root.findViewById(shortcuts[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Nothing is started while the progress dialog is still running.
            assertNull(shadowOf(main).getNextStartedActivity());

            // Advancing 25 seconds of looper time lets the progress reach 100, close the dialog
            // and start the picker.
            idleFor(25_000);
            assertFalse(dialog.isShowing());
            assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress_bar)).getProgress());
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(RemoteBrandListActivity.class.getName(), intent.getComponent().getClassName());
            // type 0 and scene_type 1 are the same for all four shortcuts.
            assertEquals(0, intent.getIntExtra("type", -1));
            assertEquals(remoteTypes[i], intent.getIntExtra("remote_type", -1));
            assertEquals(1, intent.getIntExtra("scene_type", -1));
        }
    }

    @Test
    public void closingTheBrandPickerMakesTheMainScreenLoadAnInterstitial() {
        AdManager.logUploadEnabled = true;
        MainActivity main = openMain();
        MainActivity.getFirstFragment(main).requireView().findViewById(R.id.firstShortcut).performClick();
        idleFor(25_000);
        RemoteBrandListActivity picker = start(RemoteBrandListActivity.class, shadowOf(main).getNextStartedActivity());
        // Counts the interstitial loads logged so far, so only the load caused by closing the
        // picker is measured.
        int loads = events("LOAD_AD", "InterstitialFull").size();

        // imageView20 closes the picker.
        picker.findViewById(R.id.imageView20).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(loads + 1, events("LOAD_AD", "InterstitialFull").size());
    }

    @Test
    public void withAdsOffTheToolboxToolsWork() throws Exception {
        CameraManager cameras = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        // Camera 0 is registered so the flashlight tool has a torch to switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity main = openMain();
        ViewGroup root = (ViewGroup) MainActivity.getFirstFragment(main).requireView();
        // With logUploadEnabled left false, both the header and the shortcut row are hidden.
        assertEquals(View.GONE, root.findViewById(R.id.headerFrame).getVisibility());
        assertEquals(View.GONE, ((View) root.findViewById(R.id.firstShortcut).getParent()).getVisibility());
        assertTrue(find(root, "生活工具箱") != null);
        // The fortune text is the second child of the row that holds the crystal-ball icon.
        TextView fortune = (TextView) ((ViewGroup) find(root, "🔮").getParent()).getChildAt(1);
        assertTrue(FORTUNES.contains(fortune.getText().toString()));

        // Tools are found by their label text, and the clickable view is the label's parent.
        View flashlight = (View) find(root, "手电筒").getParent();
        flashlight.performClick();
        // Each tap toggles the torch on camera 0.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        flashlight.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        ((View) find(root, "振动测试").getParent()).performClick();
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration tool plays this fixed pattern: a 0 millisecond wait, then on and off
        // durations in turn.
        assertArrayEquals(new long[]{0, 120, 80, 120, 80, 200}, shadowOf(vibrator).getPattern());

        float before = main.getWindow().getAttributes().screenBrightness;
        View nightLight = (View) find(root, "夜间护眼").getParent();
        nightLight.performClick();
        // Night light sets the window brightness to 0.15, and a second tap restores the earlier
        // value exactly.
        assertEquals(0.15f, main.getWindow().getAttributes().screenBrightness, 0f);
        nightLight.performClick();
        assertEquals(before, main.getWindow().getAttributes().screenBrightness, 0f);

        ((View) find(root, "省电建议").getParent()).performClick();
        assertTrue(TIPS.contains(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares against any CharSequence, and null comes back when no view matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
