package app.videoplayer

import I2.V_2

/**
 * The player may be null, so readers must handle its absence.
 */
internal data class ViewState(
    val exoPlayer: V_2?,
    val isRewindable: Boolean,
    val performClick: Boolean,
    /** Where the video is, in ms. */
    val position: Long = 0L,
)
