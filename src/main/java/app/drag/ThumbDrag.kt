/*
 * Turns a touch height into slider progress: the touch is measured from the track's top, clamped
 * to the track, then inverted so that higher touches give larger values.
 */
package app.drag

import android.view.View
import app.ui.slider.SliderView
import kotlin.math.roundToInt

/**
 * Moves [slider] to where its thumb [thumb] (the slider itself, or a child of it) is touched, [y]
 * pixels below the thumb's top: the track runs between the slider's top and bottom padding, its top
 * the maximum and its bottom zero, as SliderTouchListener's track drag reads it. Written from
 * SliderTouchListener's kind 1, which runs it on a press and while the thumb is dragged.
 */
class ThumbDrag(private val thumb: View, private val y: Int, private val slider: SliderView) : () -> Unit {
    override fun invoke() {
        val height = slider.height - slider.paddingTop - slider.paddingBottom
        // A slider that has not been laid out has no track; returning here avoids dividing by
        // zero.
        if (height <= 0) return
        val top = if (thumb === slider) 0 else thumb.top
        val offset = (top + y - slider.paddingTop).coerceIn(0, height)
        // For example, a 200 px track with a max of 100 and an offset of 50 gives 100 - 50 * 100 /
        // 200 = 75.
        slider.progress = (slider.maxValue - offset.toFloat() * slider.maxValue / height).roundToInt()
    }
}
