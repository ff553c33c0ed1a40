/*
 * Captures the top bar arguments and, when invoked, passes them unchanged to
 * PlayerTopBar.drawTopBar. It also passes the composer and flags with its lowest bit set, through
 * V.e_2.b0. The changed mask is not read.
 */
package app.mediaplayer

import app.playback.PlayerActionEvent

/** Restart lambda for the player top bar. */
class PlayerLambda(
    val title: String,
    val duration: Long,
    val modifier: h0.p_2,
    val position: Long,
    val playerState: PlayerState,
    val extra: S.N_2,
    val onPlayerAction: Function1<Any?, Unit>,
    val flags: Int,
) : Function2<V.r_2, Int, Unit> {
    override fun invoke(
        composer: V.r_2,
        changed: Int
    ) {
        val title = title
        val onPlayerAction = onPlayerAction
        PlayerTopBar.drawTopBar(
            title,
            duration,
            modifier,
            position,
            playerState,
            extra,
            onPlayerAction,
            composer,
            V.e_2.b0(flags or 1)
        )
    }

}
