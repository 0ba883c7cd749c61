/*
 * Drawable that strokes a single arc, starting at the top (-90 degrees) and growing clockwise as
 * setProgress is called. The arc's bounding square is centred on the canvas origin, from -radius
 * to +radius, and the drawable's own bounds are not used. Whoever draws it must therefore
 * translate the canvas to the wanted centre first.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 文件：CircularProgressDrawable
 * 描述：加载
 */
public class CircularProgressDrawable extends Drawable {

    private Paint paint;
    private int color;  // 圆的颜色
    private float strokeWidth;  // 圆的宽度
    private float radius;  // 圆的半径
    private RectF rectF;  // 矩形的坐标值
    private float startAngle = -90;  // 圆开始的方向
    private float sweepAngle = 0;  // 圆的角度
    private boolean isRunning = false;  // 是否开始旋转

    public CircularProgressDrawable(int _color, float _strokeWidth, float _radius) {
        color = _color;
        strokeWidth = _strokeWidth;
        radius = _radius;

        paint = new Paint();  // 初始化画笔
        paint.setColor(color);  // 设置画笔的颜色
        paint.setAntiAlias(true);  // 设置抗锯齿
        paint.setStyle(Paint.Style.STROKE);  // 设置样式--这里只绘制边
        paint.setStrokeWidth(strokeWidth);  // 设置画笔的宽度

        // Half the stroke lies outside this square, so the ring reaches radius + strokeWidth/2
        // from the origin.
        rectF = new RectF(-radius, -radius, radius, radius);  // 定义圆的矩形坐标
    }

    @Override
    public void draw(Canvas canvas) {
        // 在矩形内部绘制指定角度的圆弧
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
    }

    @Override
    public int getOpacity() {
        // An arc on a clear ground: translucent whatever the color or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    public void setProgress(float _progress) {
        // Progress is a fraction: 0.25 gives a 90 degree sweep and 1 a full circle. It is not
        // clamped, so values above 1 just draw the full ring.
        sweepAngle = 360 * _progress;  // 设置圆弧的角度数

        invalidateSelf();  // 更新状态
    }
}
