/*
 * Custom view that draws a temperature dial: a light grey full ring, a green arc from the top
 * covering the progress fraction, a dot at the arc's end, and three texts. onMeasure takes the
 * full size offered and derives the centre and radius that onDraw uses. Each setter stores its
 * value and invalidates; progressText is separate from progress, so the caller keeps them in step.
 */
package com.cysania.android.ktslwnykq.feature.remote;

import app.util.StringUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 文件：TemperatureDialView
 * 描述：温度表盘
 */
public class TemperatureDialView extends View {

    private float progress = 0.3f; // 当前进度，取值范围为 0-1
    private int circleColor = Color.parseColor("#4CAF50"); // 进度圆颜色
    /**
     * Stroke width in pixels, also used as the dot's radius; half of it is taken off the radius.
     */
    private int circleWidth = 20; // 进度圆粗细
    private int radius; // 进度圆半径
    private int centerX; // 圆心x坐标
    private int centerY; // 圆心y坐标
    private Paint circlePaint; // 进度圆画笔
    private Paint textPaint; // 文字画笔
    private Paint dotPaint; // 圆点画笔
    private String temperatureText = "26℃"; // 温度文字
    private String modeText = "制冷"; // 模式文字
    private String progressText = "30%"; // 进度文字

    public TemperatureDialView(Context context) {
        this(context, null);
    }

    public TemperatureDialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 进度圆画笔
        circlePaint = new Paint();
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleWidth);
        circlePaint.setAntiAlias(true);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(60);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 圆点画笔
        dotPaint = new Paint();
        dotPaint.setColor(circleColor);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制底部圆环
        Paint circlePaint1 = new Paint(circlePaint);
        circlePaint1.setColor(Color.parseColor("#ECECEC")); // 设置圆环颜色为浅灰色
        // The grey ring copies circlePaint to share its stroke width and style but not its color;
        // a new Paint and RectF are made on every draw.
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                -90, 360, false, circlePaint1);
        // 进度圆当前进度
        float startAngle = -90; // 起始角度
        float sweepAngle = 360 * progress; // 当前进度对应的角度
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                startAngle, sweepAngle, false, circlePaint);

        // 进度圆点
        float angle = (float) Math.toRadians(-90 + sweepAngle);
        int dotX = (int) (centerX + (radius + circleWidth/2) * Math.cos(angle));
        int dotY = (int) StringUtil.sinScaleOffset(angle, radius + circleWidth / 2, centerY);
        canvas.drawCircle(dotX, dotY, circleWidth, dotPaint);

        // 温度文字
        textPaint.setTextSize(60);
        // Y is the text baseline: the temperature sits 40 px above the centre, and the two small
        // labels sit 40 px below it, 60 px left and right.
        canvas.drawText(temperatureText, centerX, centerY - 40, textPaint);
        // 模式文字
        textPaint.setTextSize(30);
        canvas.drawText(modeText, centerX - 60, centerY + 40, textPaint);
        // 进度文字
        canvas.drawText(progressText, centerX + 60, centerY + 40, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        centerX = width / 2;
        centerY = height / 2;
        // For a 400 by 300 view with stroke 20 this gives a centre of 200,150 and a radius of 150
        // - 10 = 140.
        radius = Math.min(width, height) / 2 - circleWidth / 2;
    }

    /**
     * Not clamped: above 1 the full ring is drawn and the dot keeps moving on past the top.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setTemperatureText(String temperatureText) {
        this.temperatureText = temperatureText;
        invalidate();
    }

    public void setModeText(String modeText) {
        this.modeText = modeText;
        invalidate();
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
        invalidate();
    }
}
