/*
 * Wraps a DownloadIconState in a ComposableFunctionsC subclass and exposes it unchanged as
 * downloadIcon.
 */
package app.mediaplayer

import app.ui.util2.DownloadIconState
import style.ComposableFunctionsC

class DownloadIconHolder(
    downloadIconState: DownloadIconState,
) : ComposableFunctionsC() {
    val downloadIcon: DownloadIconState = downloadIconState
}
