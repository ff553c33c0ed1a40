package app.playback

import app.playerstate.Playing
import app.playerstate.Failed
import app.playerstate.PlayRequest
import app.playerstate.ViewState
import app.request.ChallengeCompletion
import app.util4.intOrMinusOne
import kotlinx.coroutines.launch

/**
 * Emits [event] into the status state and reacts to it:
 *  - [Playing] schedules a stop,
 *  - [Failed] cancels the running job,
 *  - [PlayRequest] cancels the running job and submits a completion for the requested media
 *    when it is not stale, has media and is playable; failures are printed.
 *
 * @receiver[MediaController] owning controller.
 * @param event incoming player event.
 */
suspend fun MediaController.playerEventJob(event: ViewState) {
    // Collectors of statusState see the event before any stop or cancellation it triggers.
    statusState.emit(event)

    if (event is Playing) {
        scheduleStop()
    } else if (event is Failed) {
        cancelJob()
    } else if (event is PlayRequest) {
        // The running job is cancelled even when the request turns out to be stale or unplayable
        // below.
        cancelJob()
        val request = event.request
        // Runs in scope, so this function returns without waiting for the submission.
        scope.launch {
            // Nothing to do if the request is stale, has no media attached, or isn't playable.
            if (request.isStale || !request.hasMedia || !request.isPlayable) return@launch

            // Any failure from submitCompletion is printed and swallowed, so it never reaches
            // scope.
            try {
                categoriesRepository.categoryService.submitCompletion(
                    ChallengeCompletion(
                        challengeId = request.id,
                        mediaId = request.mediaTypeId.intOrMinusOne(),
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
