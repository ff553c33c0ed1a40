package app.download

/** A file's download state, as the download list's jobs name it. */
typealias DownloadStatus = product.SimpleDownloadState
