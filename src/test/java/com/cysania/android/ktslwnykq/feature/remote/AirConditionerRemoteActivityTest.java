/*
 * Drives the air-conditioner remote screen under Robolectric, with the phone's infrared emitter
 * replaced by IrEmitterShadow: one test runs with no emitter and one with an emitter. Each test
 * sets IrEmitterShadow.present before open() builds the activity. It then clicks views and reads
 * labels, toasts, dialogs and started intents. The pairing test checks the JSON the screen writes
 * under the MMKV key masterBrands, the clamping of the temperature, and the mode, fan-speed and
 * timer choices. It also checks that back posts a refresh event, which the base class collects in
 * events.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cysania.android.barcode.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class AirConditionerRemoteActivityTest extends RemoteScreenTestSupport {
    /**
     * Creates, starts and resumes the screen with the remotename extra. That same name shows in
     * tv_remotename and in the saved JSON.
     */
    private AirConditionerRemoteActivity open() {
        Intent intent = new Intent().putExtra("remotename", "格力空调");
        return Robolectric.buildActivity(AirConditionerRemoteActivity.class, intent).setup().get();
    }

    /**
     * Reads a view's label as a String. It throws ClassCastException if the id is not a TextView.
     */
    private static String text(AirConditionerRemoteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAnEmitterTheInfraredDialogLeadsToTheNoEmitterPage() {
        // The flag is static and outlives a test, so each test sets it before building the screen.
        IrEmitterShadow.present = false;
        AirConditionerRemoteActivity screen = open();
        // Before pairing, a control changes nothing and only shows the pairing toast.
        screen.findViewById(R.id.btn_temp_up).performClick();
        assertEquals("请先点击电源匹配并且打开开关", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.btn_off).performClick();
        // With no emitter, confirming the infrared dialog starts InfraredUnavailableActivity
        // instead of pairing, and the screen does not count as open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(InfraredUnavailableActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(screen.isOpen());
    }

    @Test
    public void pairingSavesTheRemoteAndTheControlsAct() {
        IrEmitterShadow.present = true;
        AirConditionerRemoteActivity screen = open();
        assertEquals("格力空调", text(screen, R.id.tv_remotename));

        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertTrue(screen.isOpen());
        // The JSON is compared exactly, so the field order and the values the screen serializes
        // must stay as written here, including type 1 for this screen.
        assertEquals("[{\"type\":1,\"name\":\"格力空调\",\"liveType\":1,\"id\":0,\"isSelect\":false}]",
                MMKV.defaultMMKV().decodeString("masterBrands"));
        // Saving shows a second dialog, and its OK only dismisses it.
        Dialog added = ShadowDialog.getLatestDialog();
        assertTrue(added.isShowing());
        added.findViewById(R.id.dialog_btn_ok).performClick();
        assertFalse(added.isShowing());

        // Five taps reach the cap of 30 from any start of 25 or higher. The tap that hits the cap
        // shows the maximum toast.
        for (int i = 0; i < 5; i++) {
            screen.findViewById(R.id.btn_temp_up).performClick();
        }
        assertEquals("30", text(screen, R.id.tv_temperature));
        assertEquals("最高温度为30℃", ShadowToast.getTextOfLatestToast());
        // Fifteen taps down from 30 would reach 15 without a floor. The display stops at 16 and
        // shows the minimum toast.
        for (int i = 0; i < 15; i++) {
            screen.findViewById(R.id.btn_temp_down).performClick();
        }
        assertEquals("16", text(screen, R.id.tv_temperature));
        assertEquals("最低温度为16℃", ShadowToast.getTextOfLatestToast());

        // The mode buttons are exclusive: choosing cool clears the fan button's selected state and
        // replaces the mode label.
        screen.findViewById(R.id.btn_fan_mode).performClick();
        assertEquals("送风", text(screen, R.id.tv_mode));
        assertTrue(screen.findViewById(R.id.btn_fan_mode).isSelected());
        screen.findViewById(R.id.btn_cool_mode).performClick();
        assertEquals("制冷", text(screen, R.id.tv_mode));
        assertFalse(screen.findViewById(R.id.btn_fan_mode).isSelected());

        screen.findViewById(R.id.btn_fan_speed).performClick();
        AlertDialog speeds = ShadowAlertDialog.getLatestAlertDialog();
        // Item 3 of the speed list gives the label asserted below, so the test depends on the
        // order of the dialog's items.
        shadowOf(speeds).clickOnItem(3);
        assertEquals("高风", text(screen, R.id.tv_fan_speed));

        screen.findViewById(R.id.btn_timer).performClick();
        // The timer2 choice sets a one-hour off-timer and also selects the iv_ indicator.
        ShadowDialog.getLatestDialog().findViewById(R.id.timer2).performClick();
        assertEquals("1小时", text(screen, R.id.tv_off));
        assertTrue(screen.findViewById(R.id.iv_).isSelected());

        // Back posts a RemoteRefreshEvent with type RemoteBrandListActivity, which the base class
        // collects, and then finishes the screen.
        screen.findViewById(R.id.btn_back).performClick();
        assertEquals(List.of("RemoteBrandListActivity"), events);
        assertTrue(screen.isFinishing());
    }
}
