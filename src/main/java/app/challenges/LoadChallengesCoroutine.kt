/*
 * Adapts a suspend function type to a view model, ignoring the CoroutineScope argument and only
 * calling observeMediaState on it.
 */
package app.challenges

import kotlinx.coroutines.CoroutineScope
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel

class LoadChallengesCoroutine(val model: ChallengesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(challengesViewModel: CoroutineScope) {
        model.observeMediaState()
    }
}
