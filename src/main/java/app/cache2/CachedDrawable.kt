package app.cache2

import android.graphics.drawable.Drawable

/**
 * Result of [ThrottledDrawableLoader.loadDrawable].
 *
 * @property drawable the decoded image.
 * @property fromCache flag returned together with the image.
 */
data class CachedDrawable(
    val drawable: Drawable,
    val fromCache: Boolean
)
