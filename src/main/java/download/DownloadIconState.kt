package download

/** The audio player state's name for the download button. */
typealias DownloadIconState = downloadicon.DownloadIcon
