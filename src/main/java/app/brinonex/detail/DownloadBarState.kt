package app.brinonex.detail

/** The download bar of a file detail screen. */
sealed class DownloadBarState {
    /** Not downloaded. */
    data object Idle : DownloadBarState()

    /** Downloading; [progress] is the percentage reached so far. */
    data class Downloading(val progress: Int) : DownloadBarState()

    /** Stored on the device. */
    data object Downloaded : DownloadBarState()
}
