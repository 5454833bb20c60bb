package pro.clean.greatful.cleaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * Draws two mirrored sine waves. While isAnimating is true, doFrame shifts the phase every frame;
 * the speaker binding sets it and posts the first frame callback.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0), Choreographer.FrameCallback {

    private val thinPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 3f
    }

    private val thickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeWidth = 5f
    }

    private var phase = 0f
    private val amplitude = 100f

    private val frequency = 1f

    private val phaseSpeed = 2f
    private val waveOffset = 180f
    var isAnimating = false



    init {
        thinPaint.color = 0xFFCDC9FF.toInt()
        thickPaint.color = 0xFF586AF3.toInt()

    }

    private fun createWavePath(offset: Float, isInverted: Boolean): Path {
        val path = Path()
        val width = width.toFloat()
        val centerY = height.toFloat() / 2
        var waveAmplitude = amplitude
        if (isInverted) {
            waveAmplitude = -waveAmplitude
        }

        path.moveTo(0f, centerY)
        // Samples every pixel column, including the right edge.
        for (x in 0..width.toInt()) {
            // One full period spans 360 px at frequency 1. With phase 0 and offset 180, x = 90
            // gives sin(270°) = -1, so y = centerY - 100 for the non-inverted wave.
            val position = x.toFloat()
            // phase, position and offset are in degrees
            val y = sin((phase + position + offset) * frequency * PI / 180).toFloat() * waveAmplitude
            path.lineTo(position, y + centerY)
        }
        return path
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Same offset with opposite amplitude, so the two paths mirror each other about centerY.
        val path1 = createWavePath(waveOffset, true)

        val path2 = createWavePath(waveOffset, false)

        canvas.drawPath(path1, thinPaint)
        canvas.drawPath(path2, thickPaint)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if(isAnimating) {
            // 2 degrees per frame moves the wave 2 px, about 120 px per second at 60 fps.
            phase += phaseSpeed
            invalidate()
            // Re-posting keeps the loop alive. Clearing isAnimating ends it after the current frame.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }
}
