/*
 * Wraps a call to AudioPlayerContent as a (Composer, Int) function that forwards the captured
 * arguments.
 */
package app.mediaplayer

import playerscreen.AudioPlayerContent
import runtime.Composer
import runtime.ComposerEmptySlot
import ui.Modifier

class AudioPlayerContentLambda(
    val visible: Boolean,
    val startMillis: Long,
    val endMillis: Long,
    val playerState: PlayerState,
    val modifier: Modifier,
    val onAction: (PlayerTrackAction) -> Unit,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming p1 is ignored; the flags passed on are changedFlags with the lowest bit forced
     * on, run through updateChangedFlags.
     */
    override fun invoke(composer: Composer, p1: Int) {
        AudioPlayerContent(
            visible,
            startMillis,
            endMillis,
            playerState,
            modifier,
            onAction,
            composer,
            ComposerEmptySlot.updateChangedFlags(changedFlags or 1),
        )
    }
}
