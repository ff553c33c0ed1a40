package app.state

/** A details screen's download bar, as the dare detail's decompiled delete names it. */
object DownloadBarState {
    val NotDownloaded: app.brinonex.detail.DownloadBarState = app.brinonex.detail.DownloadBarState.Idle
}
