package app.playback

import kotlinx.coroutines.CoroutineScope

/**
 * Runs a single poll of the controller per invocation.
 */
class ControllerPollAction(val owner: MediaController) {
    suspend operator fun invoke(value: CoroutineScope) {
        owner.poll()
    }
}
