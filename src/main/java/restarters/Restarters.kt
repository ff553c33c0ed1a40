package restarters

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.challenges.ChallengesState
import app.ui.support.UiUtils

/** Restarts UiUtils.renderChallengesList (kind 5) with the same arguments. */
class ListRestarter(
    private val state: ChallengesState,
    private val modifier: Modifier?,
    private val onChallengeClick: Any?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        UiUtils.renderChallengesList(state, modifier, onChallengeClick as ((Any?) -> Unit)?, composer, V.e_2.b0(changed or 1), defaults)
    }
}
