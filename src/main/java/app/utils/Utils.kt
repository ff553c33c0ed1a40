package app.utils

import extensions.isPlayable
import model.MediaType

/** Zero for a missing number. */
fun orZero(value: Int?): Int = value ?: 0

/** Audio and video play in the app's players. */
fun isPlayableMedia(type: MediaType): Boolean = type.isPlayable()
