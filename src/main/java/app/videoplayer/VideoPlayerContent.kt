/*
 * Holds the arguments of one composable call and replays that call whenever it is invoked with a
 * composer. Kind 0 renders videoPlayer, and any other kind renders videoControls. Each public
 * constructor fixes the kind and packs its own arguments into the shared subject, flag, extra and
 * callback fields, which invoke unpacks again by kind.
 */
package app.videoplayer

import I2.V_2
import V.r_2
import controls.videoControls
import h0.p_2
import player.videoPlayer

/**
 * Recomposition callback for either the video player ([kind] 0) or its controls ([kind] 1).
 */
internal class VideoPlayerContent private constructor(
    private val kind: Int,
    private val subject: Any,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val extra: Any?,
    private val onCloseClick: Function0<Unit>?,
    private val changed: Int,
) :
    Function2<r_2, Int, Unit> {

    constructor(
        exoPlayer: V_2,
        isRewindable: Boolean,
        performClick: Boolean,
        modifier: p_2?,
        onCloseClick: Function0<Unit>?,
        changed: Int,
    ) : this(0, exoPlayer, isRewindable, performClick, modifier, onCloseClick, changed)

    /**
     * The argument order differs from the field order: onPlayClick goes into extra and
     * onCloseClick into onCloseClick, so invoke must unpack them the same way.
     */
    constructor(
        firstFlag: Boolean,
        time: String,
        secondFlag: Boolean,
        onCloseClick: Function0<Unit>,
        onPlayClick: Function0<Unit>,
        changed: Int,
    ) : this(1, time, firstFlag, secondFlag, onPlayClick, onCloseClick, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: r_2, changedArg: Int) {
        when (kind) {
            0 -> {
                val exoPlayer = subject as V_2
                // Sets the lowest bit of the stored changed value before passing it on, so 6
                // becomes 7 while 7 stays 7.
                val updatedFlags = V.e_2.b0(changed or 1)
                videoPlayer(
                    exoPlayer,
                    firstFlag,
                    secondFlag,
                    extra as p_2?,
                    onCloseClick,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val time = subject as String
                // Never null for this kind, because the second constructor only accepts a non-null
                // onCloseClick.
                val onClose = onCloseClick!!
                val onPlayClick = extra as Function0<Unit>
                val updatedFlags = V.e_2.b0(changed or 1)
                videoControls(
                    firstFlag, time, secondFlag, onClose, onPlayClick, composer, updatedFlags
                )
            }
        }
    }
}
