/*
 * Builds a vertical seek bar view from a Context, so it fits wherever a (Context) -> View factory
 * is expected. It applies the constructor's sizes and colors and forwards each progress change to
 * the supplied callback.
 */
package h7

import android.content.Context
import android.view.View
import com.lukelorusso.verticalseekbar.VerticalSeekBar

class ProgressSliderFactory(
   val barWidth: Int,
   val backgroundEndColor: Int,
   val progressStartColor: Int,
   val progressEndColor: Int,
   val cornerRadius: Int,
   val thumbContainerColor: Int,
   val thumbContainerCornerRadius: Int,
   val onProgressChange: (Int) -> Unit
) : (Context) -> View {

   override fun invoke(context: Context): View {
      val view = VerticalSeekBar(context, null, 0)
      // Ten positions, 0 to 9; SetSliderProgress writes score minus one, so a score of 10 sits at
      // position 9.
      view.maxValue = 9
      view.barWidth = this.barWidth
      view.barBackgroundEndColor = this.backgroundEndColor
      view.barProgressStartColor = this.progressStartColor
      view.barProgressEndColor = this.progressEndColor
      view.barCornerRadius = this.cornerRadius
      view.maxPlaceholderDrawable = null
      view.minPlaceholderDrawable = null
      view.showThumb = true
      // Both tapping the bar and dragging the thumb move the progress.
      view.clickToSetProgress = true
      view.useThumbToSetProgress = true
      view.thumbContainerColor = this.thumbContainerColor
      view.thumbContainerCornerRadius = this.thumbContainerCornerRadius
      view.thumbPlaceholderDrawable = view.resources.getDrawable(2131231441, null)
      view.onProgressChangeListener = { progress -> onProgressChange(progress) }
      return view
   }
}
