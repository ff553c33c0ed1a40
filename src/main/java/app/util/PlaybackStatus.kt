package app.util

import app.playerstate.Buffering
import app.playerstate.Playing
import app.playerstate.ViewState

/** The player has a file ready and plays it. */
fun isReady(status: ViewState): Boolean = status is Playing

/** The player goes on with a file (plays it or loads it), as after a loop or a playlist's next file. */
fun isRestartable(status: ViewState): Boolean = status is Playing || status is Buffering
