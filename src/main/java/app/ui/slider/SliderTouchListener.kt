/*
 * Turns touch events into slider progress or tap handling, choosing the behaviour by the kind
 * given at construction and casting the stored view to match: SliderView for kinds 0 and 1,
 * ClickGuard otherwise. For both slider kinds, ACTION_DOWN fires onProgressChanged and ACTION_UP
 * fires onProgressCommitted with the current progress.
 */
package app.ui.slider

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.drag.ThumbDrag
import app.input.ClickGuard
import com.torvitor.android.R
import kotlin.math.roundToInt

// Kind 0 drags along the slider track, kind 1 drags the thumb, any other kind reports taps to a ClickGuard.
class SliderTouchListener(private val kind: Int, private val view: Any) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val slider = this.view as SliderView
                val y = event.rawY.roundToInt()
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        val progressBar = slider.findViewById<CardView>(R.id.progressBar)!!
                        val start = y + (progressBar.layoutParams as FrameLayout.LayoutParams).topMargin
                        // The offset recorded on ACTION_DOWN is the baseline that ACTION_MOVE
                        // subtracts from later raw positions, so moves are measured against the
                        // progress bar's top margin and the touched view's centre.
                        slider.dragOffset =
                                start - (view.layoutParams as FrameLayout.LayoutParams).topMargin - view.measuredHeight / 2
                        // Check for OnProgressChanged listener.
                        slider.onProgressChanged?.invoke(slider.progress)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Check for OnProgressCommitted listener.
                        slider.onProgressCommitted?.invoke(slider.progress)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val offset = y - slider.dragOffset
                        val height = slider.findViewById<CardView>(R.id.progressBar)!!.measuredHeight
                        if (offset in 1 until height) {
                            // Offset grows toward the bottom of the bar, so progress falls as the
                            // finger moves down; with maxValue 100 and height 200, offset 50 gives
                            // 100 - 25 = 75. Offsets at or past either end clamp to maxValue or 0.
                            slider.progress = (slider.maxValue - offset.toFloat() * slider.maxValue / height).roundToInt()
                        } else if (offset <= 0) {
                            slider.progress = slider.maxValue
                        } else if (offset >= height) {
                            slider.progress = 0
                        }
                    }
                }
                // Returning true consumes the gesture, so later MOVE and UP events keep arriving
                // here.
                return true
            }
            1 -> {
                val slider = this.view as SliderView
                val y = event.y.roundToInt()
                // event.y is relative to the touched view; a fresh ThumbDrag is built for each
                // event and applied on every DOWN, but on MOVE only when useThumbToSetProgress is
                // set.
                val thumbDrag = ThumbDrag(view, y, slider)
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        thumbDrag.invoke()
                        // Check for OnProgressChanged listener.
                        slider.onProgressChanged?.invoke(slider.progress)
                    }
                    MotionEvent.ACTION_UP -> {
                        // Check for OnProgressCommitted listener.
                        slider.onProgressCommitted?.invoke(slider.progress)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (slider.useThumbToSetProgress) {
                            thumbDrag.invoke()
                        }
                    }
                }
                return true
            }
            else -> {
                val clickGuard = this.view as ClickGuard
                if (event.action == MotionEvent.ACTION_UP) {
                    // A tap within 300 ms of the previous one keeps isRapidTap set.
                    val elapsed = System.currentTimeMillis() - clickGuard.lastTapTime
                    // A negative elapsed time, as when the clock moves back, also clears the flag.
                    if (elapsed !in 0L..300L) {
                        clickGuard.isRapidTap = false
                    }
                    clickGuard.onTap()
                    clickGuard.isRapidTap = true
                    clickGuard.lastTapTime = System.currentTimeMillis()
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false
            }
        }
    }
}
