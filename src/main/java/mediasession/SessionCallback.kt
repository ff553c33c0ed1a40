/*
 * Answers two media-session requests. It fills in missing URIs of added items, and rebuilds the
 * shared MediaController's current item and position when playback is resumed.
 */
package mediasession

import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import app.playback.MediaController
import app.playback.convert
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The media session's callback. Items added by a controller play from their URI, or from the URI
 * in their request metadata where the controller's copy came without one; a resumption request
 * (the system's play button after the app was gone) resumes the controller's last item where it
 * stopped.
 */
class SessionCallback(private val mediaController: MediaController) : MediaSession.Callback {

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> =
        Futures.immediateFuture(
            mediaItems.map { item ->
                val uri = item.requestMetadata.mediaUri
                // An item with no local configuration but with requestMetadata.mediaUri set is
                // rebuilt with that URI. An item with a configuration, or with neither, is
                // returned as it came.
                if (item.localConfiguration == null && uri != null) item.buildUpon().setUri(uri).build() else item
            }.toMutableList()
        )

    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        val media = mediaController.mediaStateFlow.value
        // An empty url means nothing has been loaded, so a failed future reports that there is
        // nothing to resume.
        if (media.url.isEmpty()) {
            return Futures.immediateFailedFuture(UnsupportedOperationException("Nothing to resume"))
        }
        // Index 0 selects the one listed item, which starts at the controller's last stored
        // position.
        return Futures.immediateFuture(
            MediaSession.MediaItemsWithStartPosition(
                listOf(media.convert()), 0, mediaController.positionStateFlow.value,
            )
        )
    }
}
