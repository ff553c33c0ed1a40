/*
 * Click action for the download bar. The kind chosen at construction decides whether a finished
 * download opens delete confirmation or whether the current bar state is always sent to the event
 * handler as a DownloadBarStateEvent.
 */
package app.brinonex.detail

import androidx.compose.runtime.MutableState

class DownloadBarClickHandler(
    private val downloaderState: DownloadBarState,
    private val eventHandler: (ChallengeFileEvent) -> Unit,
    private val deleteDelegate: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {

    /**
     * Takes the same arguments with the first two swapped and passes them straight to the primary
     * constructor.
     */
    constructor(
        eventHandler: (ChallengeFileEvent) -> Unit,
        downloaderState: DownloadBarState,
        deleteDelegate: MutableState<Boolean>,
        kind: Int
    ) : this(downloaderState, eventHandler, deleteDelegate, kind)

    override fun invoke() {
        when (kind) {
            // A finished download asks for delete confirmation instead of sending the event
            1, 2 -> {
                if (downloaderState == DownloadBarState.Downloaded) {
                    deleteDelegate.value = true
                } else {
                    eventHandler.invoke(DownloadBarStateEvent(downloaderState))
                }
            }
            else -> {
                // Example: kind 0 with Downloaded sets the delete flag to false and still sends
                // the event, while kind 2 with Downloaded sets it to true and sends nothing.
                deleteDelegate.value = false
                eventHandler.invoke(DownloadBarStateEvent(downloaderState))
            }
        }
    }
}
