package app.challenges

import kotlinx.coroutines.CoroutineScope as I_2
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel

class LoadChallengesCoroutine(val model: ChallengesViewModel) : suspend (I_2) -> Unit {
    /**
     * Each run starts the model's challenge observation; the argument is unused.
     */
    override suspend fun invoke(challengesViewModel: I_2) {
        model.observeMediaState()
    }
}
