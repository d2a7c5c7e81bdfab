// Stand-in for the outside gauge library that the car's speedometer used (not served on Maven
// Central).
package app.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The car's speedometer: an arc from 0 to maxSpeed, a needle at the speed and the speed in figures. */
class SpeedGauge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var maxSpeed = 100f
    var speed = 0f
        private set
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 8f
        textAlign = Paint.Align.CENTER
        textSize = 48f
    }

    /** Moves the needle to the speed over the given time. */
    fun speedTo(moveDuration: Long, newSpeed: Float) {
        animator?.cancel()
        speed = newSpeed.coerceIn(0f, maxSpeed)
        animator = ValueAnimator.ofFloat(shown, speed).setDuration(moveDuration).apply {
            addUpdateListener { shown = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    private var shown = 0f

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f - paint.strokeWidth
        val cx = width / 2f
        val cy = height / 2f
        paint.style = Paint.Style.STROKE
        canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), 135f, 270f, false, paint)
        val angle = Math.toRadians(135.0 + 270.0 * shown / maxSpeed)
        canvas.drawLine(cx, cy, cx + r * Math.cos(angle).toFloat(), cy + r * Math.sin(angle).toFloat(), paint)
        paint.style = Paint.Style.FILL
        canvas.drawText(shown.toInt().toString(), cx, cy + r / 2, paint)
    }
}
