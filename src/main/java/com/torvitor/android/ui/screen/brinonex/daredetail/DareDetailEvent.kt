/*
 * Events of the file detail screen's player and download bar. Each is a data-free singleton, and
 * each extends ChallengeFileEvent, so it can be passed wherever a ChallengeFileEvent is accepted.
 */
package com.torvitor.android.ui.screen.brinonex.daredetail

import app.brinonex.detail.ChallengeFileEvent

/** The file detail screen's player and download bar events. */
sealed class DareDetailEvent : ChallengeFileEvent() {
    data object DownloadClick : DareDetailEvent()
    data object DownloadRemoveClick : DareDetailEvent()
    data object PlayPause : DareDetailEvent()
    data object Report : DareDetailEvent()
}
