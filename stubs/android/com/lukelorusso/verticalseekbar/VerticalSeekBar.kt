package com.lukelorusso.verticalseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.ui.slider.SliderTouchListener

/**
 * A stand-in for the VerticalSeekBar library (not on Maven Central), written from the app's calls:
 * a vertical bar of positions 0 to [maxValue], 0 at the bottom, drawn as a rounded track with the
 * filled part in a gradient and a thumb at the position, the track running between the top and
 * bottom padding (half a thumb each). A touch goes, as in the library, to its touch listener of the
 * thumb (app.ui.slider.SliderTouchListener kind 1, R8-merged into the app), which moves the
 * position; a new position tells [onProgressChangeListener].
 */
class VerticalSeekBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    var maxValue = 100
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) {
            val old = field
            field = value.coerceIn(0, maxValue)
            if (field != old) onProgressChangeListener?.invoke(field)
            invalidate()
        }
    var barWidth = 0
        set(value) { field = value; setPadding(0, thumbSize / 2, 0, thumbSize / 2) }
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

    init {
        setOnTouchListener(SliderTouchListener(1, this))
    }

    /** The vertical centre of position [value], between the top and the bottom padding. */
    private fun yOf(value: Int): Float {
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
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
}
