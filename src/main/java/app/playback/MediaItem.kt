/*
 * Models a playable file and turns it into the media3 item that the session plays. A DareFile
 * becomes a MediaItem: its duration is scaled from seconds to milliseconds, and its availability
 * is reduced to a free flag. convert then builds the media3 form with id, URI, title and artwork.
 */
package app.playback

import android.net.Uri
import androidx.media3.common.MediaMetadata
import app.data.AvailabilityType
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.io.File

/**
 * What the media controller plays: a file's address ([url], a path when [isLocallyStored]), its
 * kind, title, length in ms, the product it belongs to and whether the user may play it (the
 * server marks such a file free, as B_2.S reads it). Two items are the same media when all fields
 * are equal.
 */
data class MediaItem(
    val id: Long = -1L,
    val url: String = "",
    val mediaType: MediaType = MediaType.Unknown,
    val isLocallyStored: Boolean = false,
    val isLooping: Boolean = false,
    val loopCount: Long = 0L,
    val name: String = "",
    val duration: Long = 0L,
    val productId: Int = 0,
    val imageUrl: String = "",
    val mediaFiles: List<MediaItem> = emptyList(),
    val isAvailable: Boolean = false,
) {
    /**
     * A second name for mediaType that adds no state; properties declared in the body take no part
     * in equals.
     */
    val type: MediaType
        get() = mediaType

    /** The name the mini player shows. */
    val title: String
        get() = name
}

/**
 * The media3 item for the session: the id as media id, the address as URI (also as request
 * metadata, which reaches the session service when the controller's copy of the item drops it).
 */
fun MediaItem.convert(): androidx.media3.common.MediaItem {
    val uri = if (isLocallyStored) Uri.fromFile(File(url)) else Uri.parse(url)
    // An empty imageUrl yields a null artwork URI rather than an empty one.
    val metadata = MediaMetadata.Builder()
        .setTitle(name)
        .setArtworkUri(imageUrl.takeIf { it.isNotEmpty() }?.let(Uri::parse))
        .build()
    return androidx.media3.common.MediaItem.Builder()
        .setMediaId(id.toString())
        .setUri(uri)
        .setMediaMetadata(metadata)
        .setRequestMetadata(
            androidx.media3.common.MediaItem.RequestMetadata.Builder().setMediaUri(uri).build()
        )
        .build()
}

/** A file as the controller plays it; a downloaded file ([DareFile.isLocal]) plays from its path. */
fun DareFile.toMediaItem(): MediaItem = MediaItem(
    id = id,
    url = fileUrl,
    mediaType = mediaType,
    isLocallyStored = isLocal,
    name = name,
    duration = fileDuration * 1000L,
    productId = productId,
    imageUrl = imageUrl,
    isAvailable = available == AvailabilityType.Free,
)
