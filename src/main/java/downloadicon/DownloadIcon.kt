/*
 * Models the download button's three states and derives the next state from a download status.
 * downloadIconOf maps progress to Downloading with its percentage, success to Downloaded and
 * failure to Download, and returns the current state for anything else.
 */
package downloadicon

import app.product.DownloadProgress
import app.product.DownloadResult

/**
 * The audio player's download button, and what tapping it does: [Download] the file, delete the
 * stored copy ([Downloaded], shown once the file is on the device), or cancel the running
 * download ([Downloading], with its percentage).
 */
interface DownloadIcon {
    data object Download : DownloadIcon

    data object Downloaded : DownloadIcon
}

/**
 * Declared outside the interface body, so callers refer to it as Downloading, not
 * DownloadIcon.Downloading.
 */
data class Downloading(val progress: Int) : DownloadIcon

/**
 * The button for a status of the file's running download (DownloadManager's status flow): its
 * percentage while it runs, delete once it succeeded, download again once it failed; anything
 * else leaves [current].
 */
fun downloadIconOf(status: Any, current: DownloadIcon): DownloadIcon = when (status) {
    is DownloadProgress -> Downloading(status.progress)
    DownloadResult.SUCCESS -> DownloadIcon.Downloaded
    DownloadResult.FAILURE -> DownloadIcon.Download
    else -> current
}
