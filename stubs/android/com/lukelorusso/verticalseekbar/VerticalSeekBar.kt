package com.lukelorusso.verticalseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A stand-in for the VerticalSeekBar library (not on Maven Central), written from the app's calls:
 * a vertical bar of positions 0 to [maxValue], 0 at the bottom, drawn as a rounded track with the
 * filled part in a gradient and a thumb at the position; a touch moves the position and tells
 * [onProgressChangeListener].
 */
class VerticalSeekBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    var maxValue = 100
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) { field = value.coerceIn(0, maxValue); invalidate() }
    var barWidth = 0
    var barBackgroundEndColor = 0
    var barProgressStartColor = 0
    var barProgressEndColor = 0
    var barCornerRadius = 0
    var maxPlaceholderDrawable: Drawable? = null
    var minPlaceholderDrawable: Drawable? = null
    var showThumb = true
    var clickToSetProgress = true
    var useThumbToSetProgress = true
    var thumbContainerColor = 0
    var thumbContainerCornerRadius = 0
    var thumbPlaceholderDrawable: Drawable? = null
    var onProgressChangeListener: ((Int) -> Unit)? = null
    /** Where a drag of the bar began, less the bar's top (app.ui.slider.SliderTouchListener keeps it here). */
    var dragOffset = 0
    /** Told the position when a touch of the bar or thumb begins (SliderTouchListener). */
    var onProgressChanged: ((Int) -> Unit)? = null
    /** Told the position when that touch ends (SliderTouchListener). */
    var onProgressCommitted: ((Int) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private val thumbSize get() = (barWidth * 2).coerceAtLeast(1)

    /** The vertical centre of position [value], between half a thumb from the top and from the bottom. */
    private fun yOf(value: Int): Float {
        val top = thumbSize / 2f
        val bottom = height - thumbSize / 2f
        return if (maxValue == 0) bottom else bottom - (bottom - top) * value / maxValue
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - barWidth) / 2f
        val radius = barCornerRadius.toFloat()
        paint.shader = null
        paint.color = barBackgroundEndColor
        rect.set(left, yOf(maxValue), left + barWidth, yOf(0))
        canvas.drawRoundRect(rect, radius, radius, paint)
        val filled = yOf(progress)
        paint.shader = LinearGradient(0f, yOf(0), 0f, yOf(maxValue), barProgressStartColor, barProgressEndColor, Shader.TileMode.CLAMP)
        rect.set(left, filled, left + barWidth, yOf(0))
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.shader = null
        if (showThumb) {
            val half = thumbSize / 2f
            paint.color = thumbContainerColor
            rect.set(width / 2f - half, filled - half, width / 2f + half, filled + half)
            val corner = thumbContainerCornerRadius.toFloat()
            canvas.drawRoundRect(rect, corner, corner, paint)
            thumbPlaceholderDrawable?.let {
                it.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
                it.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val moving = event.actionMasked == MotionEvent.ACTION_MOVE
        if (!isEnabled || (moving && !useThumbToSetProgress) || (!moving && !clickToSetProgress)) return false
        if (event.actionMasked == MotionEvent.ACTION_CANCEL) return true
        val top = yOf(maxValue)
        val bottom = yOf(0)
        val fraction = if (bottom == top) 0f else (bottom - event.y) / (bottom - top)
        val value = Math.round(fraction.coerceIn(0f, 1f) * maxValue)
        if (value != progress) {
            progress = value
            onProgressChangeListener?.invoke(value)
        }
        return true
    }
}
