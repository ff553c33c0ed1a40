/*
 * Wraps a download bar state as a ChallengeFileEvent so the bar's click can reach the screen's
 * event handler.
 */
package app.brinonex.detail

class DownloadBarStateEvent(val downloadBarState: DownloadBarState) : ChallengeFileEvent()
