/*
 * Sends a view model to the video player by emitting a route event.
 */
package app.player

import android.util.Base64
import androidx.lifecycle.ViewModel
import app.main.SideRoute
import app.playback.MediaItem
import app.ui.color.NavigateWithArgument
import app.ui.color.NavigationOptions
import w2.c0_2

/**
 * Opens [video] in the video player: "video_player/{mediaId}/{base64VideoUri}/{isRewindable}/{isLocal}",
 * the address in URL-safe Base64 without line wraps.
 */
suspend fun ViewModel.playVideo(video: MediaItem) {
    // URL-safe Base64 keeps "/" and "+" out of the address, so it stays one route segment.
    // Kotlin's toByteArray encodes as UTF-8.
    val uri = Base64.encodeToString(video.url.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    // isRewindable is always true here.
    c0_2.k(this).emit(
        NavigateWithArgument(SideRoute.VIDEO_PLAYER, "${video.id}/$uri/true/${video.isLocallyStored}", NavigationOptions(1))
    )
}
