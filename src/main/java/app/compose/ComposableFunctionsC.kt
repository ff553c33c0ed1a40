package app.compose

import app.player.playerArguments

/** Route helpers the dare details call under this name. */
object ComposableFunctionsC {
    /** The audio player's arguments for a file: "{dareFileId}/{productId}" ([playerArguments]). */
    fun routeArguments(dareFileId: Long, productId: Int): String = playerArguments(dareFileId, productId)
}
