/*
 * Gives the Idle entry a second name, Hidden; both refer to the same value.
 */
package app.download

/** A details screen's download bar, as its decompiled delete names it: no download shows it as new again. */
object DownloadBarState {
    val Hidden: app.brinonex.detail.DownloadBarState = app.brinonex.detail.DownloadBarState.Idle
}
