package extensions

import model.MediaType

/** Zero for a missing number. */
fun Int?.orZero(): Int = this ?: 0

/** Audio and video play in the app's players; anything else does not. */
fun MediaType.isPlayable(): Boolean = this == MediaType.Audio || this == MediaType.Video

/** False for a missing flag. */
fun Boolean?.orFalse(): Boolean = this ?: false
