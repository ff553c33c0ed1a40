package app.challenges.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.challenges.ChallengesState
import app.challenges.DailyChallengeId
import app.ui.support.UiUtils

/** The challenges list (app.files.RecomposeLambda kind 5's call): [UiUtils.renderChallengesList]. */
fun ChallengesContent(state: ChallengesState, modifier: Modifier, onClick: (DailyChallengeId?) -> Unit, composer: Composer, changed: Int, flags: Int) =
    @Suppress("UNCHECKED_CAST")
    UiUtils.renderChallengesList(state, modifier, onClick as (Any?) -> Unit, composer, changed, flags)
