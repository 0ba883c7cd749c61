/*
 * View that draws one vertical line down its horizontal middle, from top to bottom, using a
 * default Paint, which draws in black at hairline width.
 */
package com.cysania.android.ktslwnykq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomWidget extends View {

    public CustomWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division: for a 101-pixel-wide view the line sits at x = 50.
        int midX = getWidth() / 2;
        int ofY = getHeight();
        Paint paint = new Paint();
        canvas.drawLine(midX, 0, midX, ofY, paint);
    }
}
