/*
 * Sealed download states: Downloading carries a percentage, and DownloadStatus narrows the states
 * to the two settled ones, stored or not.
 */
package product

/** Whether a file is stored on the device, as product_db tells it. */
sealed interface ProductDownloadState {
    /** Still downloading; [progress] is the percentage reached. */
    data class Downloading(val progress: Int) : ProductDownloadState
}

/** A file that is either stored or not. */
sealed interface DownloadStatus : ProductDownloadState {
    data object NotDownloaded : DownloadStatus
    data object Downloaded : DownloadStatus
}
