/*
 * A download is either a running DownloadProgress or a final DownloadResult; the shared interface
 * lets screens branch on the type alone.
 */
package app.product

/** A file's download as the screens see it: running with a percentage, or finished. */
interface ProductDownloadState

/** The download is queued or running; [progress] is the percentage reached so far. */
data class DownloadProgress(val progress: Int) : ProductDownloadState

/** How a download ended. */
enum class DownloadResult : ProductDownloadState {
    SUCCESS,
    FAILURE
}
