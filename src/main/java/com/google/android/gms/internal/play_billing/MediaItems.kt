package com.google.android.gms.internal.play_billing

import app.playback.MediaItem
import app.playback.toMediaItem
import com.torvitor.android.data.source.newtwork.response.DareFile

/**
 * [this] file as the media controller plays it, in the product [productId] when one is given. The
 * flags describe how the screen shows the file; the media item has no field for them.
 */
@Suppress("UNUSED_PARAMETER")
fun DareFile.v(
    isFavorite: Boolean = false,
    isPlaying: Boolean = false,
    isInList: Boolean = false,
    productId: Int? = null,
    hideDetails: Boolean = false,
): MediaItem = toMediaItem().let { if (productId != null) it.copy(productId = productId) else it }
