package restarters

import androidx.compose.ui.Modifier
import app.challenges.ChallengesState
import app.files.RecomposeLambda

/** UiUtils.renderChallengesList's restart under the name it calls: app.files.RecomposeLambda kind 5 ([app.challenges.content.ChallengesContent]). */
internal fun ListRestarter(state: ChallengesState, modifier: Modifier?, onChallengeClick: Any?, changed: Int, defaults: Int, kind: Int) =
    RecomposeLambda(state, modifier ?: Modifier, onChallengeClick as Function<*>, changed, defaults, kind)
