/*
 * Walks the legacy air-conditioner screen through power, mode, temperature, fan, swing and the two
 * toast-only buttons in one test, reading a label after each click. Unlike the other remote tests
 * it installs no emitter shadow and needs no ad support. The temperature is changed both by the
 * buttons and by the SeekBar. The test checks that both paths update temp_display and stay within
 * 16 to 30.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cysania.android.barcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LegacyAirConditionerRemoteActivityTest {

    private static String text(LegacyAirConditionerRemoteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void powerModeTemperatureFanSwingAndMessages() {
        // The Intent names the activity's component explicitly inside the app package.
        Intent intent = new Intent().setClassName("com.cysania.android.barcode", LegacyAirConditionerRemoteActivity.class.getName());
        LegacyAirConditionerRemoteActivity screen = Robolectric.buildActivity(LegacyAirConditionerRemoteActivity.class, intent).setup().get();
        // The screen starts powered off at 25°C.
        assertEquals("已关机", text(screen, R.id.state_hint));
        assertEquals("25°C", text(screen, R.id.temp_display));

        screen.findViewById(R.id.power_button).performClick();
        // Turning the power on starts in auto mode, shown in state_hint.
        assertEquals("模式: 自动", text(screen, R.id.state_hint));
        screen.findViewById(R.id.cool_mode).performClick();
        assertEquals("模式: 制冷", text(screen, R.id.state_hint));
        screen.findViewById(R.id.heat_mode).performClick();
        assertEquals("模式: 制热", text(screen, R.id.state_hint));

        // Seven taps from 25 would reach 32, but the display stops at 30.
        for (int i = 0; i < 7; i++) {
            screen.findViewById(R.id.temp_increase).performClick();
        }
        assertEquals("30°C", text(screen, R.id.temp_display));
        screen.findViewById(R.id.temp_decrease).performClick();
        assertEquals("29°C", text(screen, R.id.temp_display));
        ((SeekBar) screen.findViewById(R.id.temp_seekbar)).setProgress(16);
        // The SeekBar's progress maps one to one onto degrees: progress 16 shows 16°C.
        assertEquals("16°C", text(screen, R.id.temp_display));
        // At the floor of 16, a decrease leaves the value unchanged.
        screen.findViewById(R.id.temp_decrease).performClick();
        assertEquals("16°C", text(screen, R.id.temp_display));

        // The fan button cycles its own label: one tap gives 中速 and two more give 低速.
        screen.findViewById(R.id.fan_speed).performClick();
        assertEquals("风速: 中速", text(screen, R.id.fan_speed));
        screen.findViewById(R.id.fan_speed).performClick();
        screen.findViewById(R.id.fan_speed).performClick();
        assertEquals("风速: 低速", text(screen, R.id.fan_speed));
        screen.findViewById(R.id.swing_mode).performClick();
        assertEquals("摆风: 开", text(screen, R.id.swing_mode));

        screen.findViewById(R.id.silent).performClick();
        assertEquals("静音功能已点击", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.timer).performClick();
        assertEquals("定时功能已点击", ShadowToast.getTextOfLatestToast());

        // A second power tap turns the unit off, and state_hint returns to 已关机.
        screen.findViewById(R.id.power_button).performClick();
        assertEquals("已关机", text(screen, R.id.state_hint));
    }
}
