/*
 * Maps a product's download state to the button a row shows.
 */
package icon

import app.product.DownloadProgress
import app.product.DownloadResult
import app.product.ProductDownloadState
import product.SimpleDownloadState

/** What a row's download button shows, and so what a tap on it does. */
interface DownloadIconState

enum class DownloadIconAction : DownloadIconState {
    /** The file is on the device: a tap deletes the local copy. */
    PLAY,

    /** The file is not on the device: a tap downloads it. */
    DOWNLOAD,
}

/** A download is running at [progress] percent: a tap cancels it. */
data class DownloadProgressIcon(val progress: Int) : DownloadIconState

/**
 * Progress is checked first and keeps its percent. A successful result and a downloaded file both
 * map to PLAY, and any other state maps to DOWNLOAD.
 */
fun toDownloadIconState(state: ProductDownloadState): DownloadIconState = when (state) {
    is DownloadProgress -> DownloadProgressIcon(state.progress)
    // Matched by equality with these two constants, not by type.
    DownloadResult.SUCCESS, SimpleDownloadState.DOWNLOADED -> DownloadIconAction.PLAY
    else -> DownloadIconAction.DOWNLOAD
}
