/*
 * Holds the dare detail screen's UI state. Collectors change it only through copy, so the defaults
 * describe the screen before any file, download or playback data arrives.
 */
package app.brinonex.detail

import com.torvitor.android.data.source.newtwork.response.DareFile

data class DareDetailState(
    val dareFile: DareFile? = null,
    val title: String? = null,
    val isRecentAvailable: Boolean = false,
    val progress: Long = 0,
    val playerState: PlayerState = PlayerState.Idle,
    val downloadBarState: DownloadBarState = DownloadBarState.Idle,
    val isOptionsAvailable: Boolean = true,
    val eventHandler: (ChallengeFileEvent) -> Unit
)
