package app.util

import model.MediaType

/** A video plays in the video player, the rest in the audio player. */
fun MediaType.isVideo(): Boolean = this == MediaType.Video

/** The audio player plays audio; the rest goes elsewhere. */
fun isAvailable(type: MediaType): Boolean = type == MediaType.Audio
