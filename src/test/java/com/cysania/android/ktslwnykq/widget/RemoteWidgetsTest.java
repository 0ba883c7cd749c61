/*
 * Robolectric tests, run with native graphics, that lay out, draw and touch the remote screens'
 * custom views and their progress drawable. Results are checked through listener callbacks and
 * through sampled bitmap pixels. The shared draw helper measures a view at an exact size, lays it
 * out at the origin and renders it into a new ARGB bitmap, so the pixel coordinates in the
 * assertions are view coordinates. Each test builds its own view and shares nothing but the
 * application context.
 */
package com.cysania.android.ktslwnykq.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cysania.android.barcode.R;
import com.cysania.android.ktslwnykq.feature.remote.CircularProgressDrawable;
import com.cysania.android.ktslwnykq.feature.remote.RemoteSeekBar;
import com.cysania.android.ktslwnykq.feature.remote.TemperatureDialView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The remote screens' custom views and drawable draw and respond. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteWidgetsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Measure, then layout, then draw: without the first two steps the view keeps zero width and
     * height, and nothing would land in the bitmap.
     */
    private static Bitmap draw(android.view.View view, int width, int height) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void seekBarStepsOneToFive() {
        RemoteSeekBar bar = new RemoteSeekBar(context);
        List<Float> steps = new ArrayList<>();
        // The listener is a Kotlin function type returning Unit, so the Java lambda has to return
        // Unit.INSTANCE itself. It records every reported step in order.
        bar.setOnProgressChangeListener(step -> {
            steps.add(step);
            return kotlin.Unit.INSTANCE;
        });
        // Drawing once first gives the bar its 1080-pixel width, which the touch x positions below
        // are mapped against.
        draw(bar, 1080, 200);
        // All events share one timestamp, because only their actions and x positions matter to the
        // bar.
        long now = SystemClock.uptimeMillis();
        // the bar runs from x 40 to 1040: x 290 is 2.0, x 400 is 2.44, beyond the end is 5
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 290, 100, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 400, 100, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2000, 100, 0));
        // Setting the progress in code is reported to the listener too, which makes it the fourth
        // recorded step.
        bar.setProgress(0f);
        // The move to x 400 (2.44) is reported as 2 again, so positions snap to whole steps and an
        // unchanged step is still reported. The move past the end is clamped to 5.
        assertEquals(List.of(2f, 2f, 5f, 1f), steps);
        Bitmap drawn = draw(bar, 1080, 200);
        // After the reset to step 1, the pixel at x 40, the track's left end, must be pure white.
        assertEquals(Color.WHITE, drawn.getPixel(40, 100));
    }

    @Test
    public void progressDrawableDrawsItsArc() {
        CircularProgressDrawable arc = new CircularProgressDrawable(Color.RED, 10f, 50f);
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Translating to (60, 60) puts the drawable's origin at the bitmap's centre, so its circle
        // is drawn around that point.
        canvas.translate(60, 60);
        arc.setProgress(0.25f);
        arc.draw(canvas);
        // a quarter from the top: the top and the right of the circle are on it, the left is not
        assertEquals(Color.RED, bitmap.getPixel(62, 10));
        assertEquals(Color.RED, bitmap.getPixel(110, 58));
        assertEquals(0, bitmap.getPixel(10, 60));
    }

    @Test
    public void bottomNavBarAndCustomWidgetConstructAndDraw() {
        // The item is built without inflation, so its two children are given the ids it looks up
        // and onFinishInflate is called by hand. setName and setIcon rely on those children having
        // been found first.
        BottomNavBar item = new BottomNavBar(context, null);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.iconView);
        TextView title = new TextView(context);
        title.setId(R.id.titleView);
        item.addView(icon);
        item.addView(title);
        item.onFinishInflate();
        item.setName("遥控");
        item.setIcon(new ColorDrawable(Color.BLUE));
        assertEquals("遥控", title.getText().toString());
        draw(item, 200, 100);

        // The widget is drawn 101 pixels wide: its middle column at x 50 must be painted and x 10
        // must stay transparent.
        Bitmap line = draw(new CustomWidget(context, null), 101, 40);
        assertNotEquals(0, line.getPixel(50, 20));
        assertEquals(0, line.getPixel(10, 20));
    }

    @Test
    public void temperatureDialShowsItsValueAndProgress() {
        TemperatureDialView dial = new TemperatureDialView(context);
        dial.setProgress(0.25f);
        // Empty texts leave only the ring and the dot, which gives a baseline bitmap for the
        // comparison below.
        dial.setTemperatureText("");
        dial.setModeText("");
        dial.setProgressText("");
        Bitmap blank = draw(dial, 400, 400);
        // a quarter turn: the dot sits on the ring at the right, the ring's left is the track colour
        assertEquals(Color.parseColor("#4CAF50"), blank.getPixel(390, 200));
        assertNotEquals(Color.parseColor("#4CAF50"), blank.getPixel(10, 200));

        dial.setTemperatureText("18℃");
        Bitmap shown = draw(dial, 400, 400);
        int changed = 0;
        // This counts pixels in the box x 140–259, y 110–169, above the centre at y 200, that
        // differ from the baseline. More than 50 changed pixels means text was drawn there.
        for (int x = 140; x < 260; x++) {
            for (int y = 110; y < 170; y++) {
                if (shown.getPixel(x, y) != blank.getPixel(x, y)) changed++;
            }
        }
        assertTrue("the temperature is drawn above the centre", changed > 50);
    }
}
