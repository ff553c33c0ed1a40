/*
 * Snapshot shown by the mini-player; collector kind 3 replaces only progress, through copy.
 */
package app.main

import app.mediaplayer.PlayerState

data class MiniPlayerState(
    val title: String,
    val duration: Long,
    val progress: Long,
    val playerState: PlayerState
)
