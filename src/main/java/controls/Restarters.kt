/*
 * Holds the restart lambdas of three UiUtils controls. Each keeps the arguments its control was
 * last drawn with and, when the runtime restarts the group, calls the control again with them and
 * the given composer.
 */
package controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.support.UiUtils
import playback.PlaybackState

// The restart blocks of UiUtils' controls (R8-merged lambdas under their invented names).

/** Restarts UiUtils.renderPlayButton with the same arguments. */
class PlayButtonRestarter(
    private val playerState: PlaybackState,
    private val isCurrent: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val isCompleted: Boolean,
    private val isLoading: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored, and bit 0 is set on the saved changed flags before
        // V.e_2.b0 receives them.
        UiUtils.renderPlayButton(playerState, isCurrent, onClick, modifier, isCompleted, isLoading, composer, V.e_2.b0(changed or 1), defaults)
    }
}

/** Restarts UiUtils.renderStepIndicator with the same arguments. */
class StepIndicatorRestarter(private val currentStep: Int, private val changed: Int, private val modifier: Modifier?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // renderStepIndicator takes changed before the composer and the modifier last, unlike the
        // other two controls.
        UiUtils.renderStepIndicator(currentStep, V.e_2.b0(changed or 1), composer, modifier)
    }
}

/** Restarts UiUtils.renderTextBlock with the same arguments. */
class TextBlockRestarter(private val text: String, private val modifier: Modifier?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UiUtils.renderTextBlock(text, modifier, composer, V.e_2.b0(changed or 1))
    }
}
