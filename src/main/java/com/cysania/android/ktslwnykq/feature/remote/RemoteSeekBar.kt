/*
 * Draws a custom slider: a rounded grey track, a teal filled part, a white round thumb and the
 * labels 1 to 5 above the track. progress is a float kept between 1 and 5. Touches and setProgress
 * both change it, redraw the view and pass the listener the value rounded to the nearest whole
 * step. onDraw and onTouchEvent build the same track rectangle from width, height, thumbRadius and
 * barHeight, so the touched spot and the drawn thumb line up.
 */
package com.cysania.android.ktslwnykq.feature.remote

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class RemoteSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val minProgress = 1f
    private val maxProgress = 5f
    /**
     * Kept unrounded, so the thumb follows the finger smoothly while listeners only ever see whole
     * steps.
     */
    private var progress = 3f

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E0E0E0") // Light gray background
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4DB6AC") // Teal progress color
        style = Paint.Style.FILL
    }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE // White thumb
        style = Paint.Style.FILL
        strokeWidth = 8f
    }

    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK // Black scale text
        textSize = 40f
        textAlign = Paint.Align.CENTER
    }

    private val thumbRadius = 40f // Radius for the thumb
    private val barHeight = 20f // Height of the bar

    private var onProgressChangeListener: ((Float) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        // The track is inset by thumbRadius on both sides so the thumb stays inside the view at 1
        // and at 5; with width 480 the track runs from x 40 to 440.
        val barRect = RectF(thumbRadius, centerY - barHeight / 2, width - thumbRadius, centerY + barHeight / 2)

        // Draw background bar
        canvas.drawRoundRect(barRect, barHeight / 2, barHeight / 2, bgPaint)

        // Draw progress bar
        val progressRect = RectF(
            barRect.left,
            barRect.top,
            barRect.left + (progress - minProgress) * barRect.width() / (maxProgress - minProgress),
            barRect.bottom
        )
        canvas.drawRoundRect(progressRect, barHeight / 2, barHeight / 2, progressPaint)

        // Draw thumb
        val thumbX = barRect.left + (progress - minProgress) * barRect.width() / (maxProgress - minProgress)
        canvas.drawCircle(thumbX, height / 2f, thumbRadius, thumbPaint)

        // Draw scale text
        for (i in minProgress.toInt()..maxProgress.toInt()) {
            val x = barRect.left + (i - minProgress) * barRect.width() / (maxProgress - minProgress)
            // With width 480 the labels sit at x 40, 140, 240, 340 and 440, with their baseline 20
            // px above the top of the track.
            canvas.drawText(i.toString(), x, barRect.top - 20f, scalePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val centerY = height / 2f
                val barRect = RectF(thumbRadius, centerY - barHeight / 2, width - thumbRadius, centerY + barHeight / 2)
                // Clamping the touch to the track keeps progress within 1..5 even when the finger
                // slides past either end.
                val touchX = event.x.coerceIn(barRect.left, barRect.right)
                // Example with width 480: a touch at x 150 gives 1 + 110 / 400 * 4 = 2.1, so
                // progress becomes 2.1 and the listener receives 2.0.
                val newProgress = minProgress + (touchX - barRect.left) / barRect.width() * (maxProgress - minProgress)
                progress = newProgress
                onProgressChangeListener?.invoke(newProgress.roundToInt().toFloat())
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Consuming UP ends the gesture without moving the thumb; every other action falls
                // through to View's own handling.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setOnProgressChangeListener(listener: (Float) -> Unit) {
        onProgressChangeListener = listener
    }

    fun setProgress(progress: Float) {
        // Input outside the range is clamped, so 7 becomes 5 and 0 becomes 1; the listener is
        // called here as well as on touch.
        this.progress = progress.coerceIn(minProgress, maxProgress)
        onProgressChangeListener?.invoke(this.progress.roundToInt().toFloat())
        invalidate()
    }
}
