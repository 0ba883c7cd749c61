/*
 * Exercises the fan remote screen with the emitter stubbed: one test runs without an emitter and
 * one pairs and then uses the keys. The first test also drives the RemoteSeekBar directly. It
 * measures and lays out the bar at 1080 by 200 pixels so that a touch and a draw have real
 * geometry, then renders it to a Bitmap and reads one pixel. The second test checks the JSON saved
 * under masterBrands, how a fractional progress maps to a speed step, the mode, swing and timer
 * labels, and the refresh event posted on back.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cysania.android.barcode.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = IrEmitterShadow.class)
public class FanRemoteActivityTest extends RemoteScreenTestSupport {
    /**
     * Starts the screen with the remotename extra, which it shows in tv_remotename and stores when
     * pairing.
     */
    private FanRemoteActivity open() {
        Intent intent = new Intent().putExtra("remotename", "美的风扇");
        return Robolectric.buildActivity(FanRemoteActivity.class, intent).setup().get();
    }

    /**
     * Returns a TextView's current label. It throws ClassCastException on any other view.
     */
    private static String text(FanRemoteActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Native graphics mode makes bar.draw paint real pixels into the Bitmap, so the getPixel check
     * below has meaning.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withoutAnEmitterTheInfraredDialogLeadsToTheNoEmitterPage() {
        // The static flag persists between tests, so it is set before the screen is built.
        IrEmitterShadow.present = false;
        FanRemoteActivity screen = open();
        // while off, a drag to 5 puts the bar back on the label's step
        RemoteSeekBar bar = screen.findViewById(R.id.speed_bar);
        // Without an explicit measure and layout the bar has zero size, and both the touch x and
        // the drawn thumb position would be meaningless.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1080, 200);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN at x 1040, near the right end of the 1080-wide bar, is sent; no move
        // or up event follows.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1040, 100, 0));
        assertEquals("3档", text(screen, R.id.tv_speed));
        Bitmap drawn = Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        // Pixel (540, 100) is the centre of the bar, where step 3 is drawn. White there shows the
        // thumb was drawn at the label's step and not at the touch point.
        assertEquals("the thumb on 3", Color.WHITE, drawn.getPixel(540, 100));

        // Like the other keys, swing only shows the pairing toast before pairing.
        screen.findViewById(R.id.btn_swing).performClick();
        assertEquals("请先点击电源匹配并且打开开关", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(InfraredUnavailableActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pairingSavesTheRemoteAndTheKeysAct() {
        IrEmitterShadow.present = true;
        FanRemoteActivity screen = open();
        assertEquals("美的风扇", text(screen, R.id.tv_remotename));
        // With an emitter present, confirming the power dialog pairs the remote and saves it.
        screen.findViewById(R.id.btn_off).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        // This screen saves type 4 where the air-conditioner screen saves type 1, so each screen
        // writes its own type into the same list.
        assertEquals("[{\"type\":4,\"name\":\"美的风扇\",\"liveType\":1,\"id\":0,\"isSelect\":false}]",
                MMKV.defaultMMKV().decodeString("masterBrands"));
        Dialog added = ShadowDialog.getLatestDialog();
        added.findViewById(R.id.dialog_btn_ok).performClick();
        assertFalse(added.isShowing());

        ((RemoteSeekBar) screen.findViewById(R.id.speed_bar)).setProgress(4.6f);
        // The label for progress 4.6 reads 5档, so the progress is rounded to the nearest step
        // rather than truncated to 4.
        assertEquals("5档", text(screen, R.id.tv_speed));
        // One tap on mode moves from the screen's starting mode to 睡眠风.
        screen.findViewById(R.id.btn_mode).performClick();
        assertEquals("睡眠风", text(screen, R.id.tv_mode));
        screen.findViewById(R.id.btn_swing).performClick();
        assertEquals("摇头中", text(screen, R.id.tv_swing));
        // The timer dialog closes itself after a choice; the timer4 choice gives four hours and
        // selects iv_.
        screen.findViewById(R.id.btn_timer).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.timer4).performClick();
        assertEquals("4小时", text(screen, R.id.tv_off));
        assertTrue(screen.findViewById(R.id.iv_).isSelected());
        assertFalse(timer.isShowing());

        // Powering off after pairing resets the off-timer label to 定时.
        screen.findViewById(R.id.btn_off).performClick();
        assertEquals("定时", text(screen, R.id.tv_off));
        // This screen's back view is iv_back, where the air-conditioner screen uses btn_back.
        screen.findViewById(R.id.iv_back).performClick();
        assertEquals(List.of("RemoteBrandListActivity"), events);
        assertTrue(screen.isFinishing());
    }
}
