/*
 * Pushes a score onto a VerticalSeekBar, e.g. score 1 becomes position 0 and score 10 becomes
 * position 9.
 */
package h7

import com.lukelorusso.verticalseekbar.VerticalSeekBar

class SetSliderProgress(val progress: Int) : (VerticalSeekBar) -> Unit {

   override fun invoke(sliderCount: VerticalSeekBar) {
      // Slider positions start at zero
      sliderCount.progress = progress - 1
   }
}
