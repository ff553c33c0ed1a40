package app.ui.util2

/** The download button a DownloadIconHolder event carries. */
typealias DownloadIconState = downloadicon.DownloadIcon
