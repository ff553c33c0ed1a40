package app.util

import model.MediaType

/** A video plays in the video player, the rest in the audio player. */
fun MediaType.isVideo(): Boolean = this == MediaType.Video
