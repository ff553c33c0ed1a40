package app.shared

import app.playback.MediaItem
import app.player.playVideo
import app.ui.color.ConfigService
import com.torvitor.android.ui.screen.history.HistoryViewModel
import app.util.isVideo
import model.MediaType
import kotlinx.coroutines.channels.SendChannel

// The download list's helpers under the names its decompiled jobs use.
/** Where the download list sends the user; its screen navigates. */
fun HistoryViewModel.eventsOf(): SendChannel<ConfigService> = navigation

/** Whether a file of this media type plays in the video player. */
fun isVideoType(type: MediaType): Boolean = type.isVideo()

/** Opens a video in the video player. */
suspend fun HistoryViewModel.navigateToMedia(item: MediaItem) = playVideo(item)
