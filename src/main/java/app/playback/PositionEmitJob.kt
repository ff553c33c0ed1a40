package app.playback

/**
 * Forwards a position update into [MediaController.positionState].
 *
 * @receiver[MediaController] owning controller.
 * @param position the new position.
 */
suspend fun MediaController.positionEmitJob(position: Long) = positionState.emit(position)
