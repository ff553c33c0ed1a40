package app.brinonex.detail

/**
 * What a file detail screen sends to its view model: the fixed actions of [DareDetailConstants],
 * a [FileActionEvent], a [DownloadBarStateEvent] or a DareDetailEvent.
 */
abstract class ChallengeFileEvent
