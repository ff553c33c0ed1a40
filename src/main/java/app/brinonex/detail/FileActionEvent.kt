package app.brinonex.detail

import app.download.FileAction

/**
 * The main action on the shown file; [action] says whether the file is locked for the user
 * (premium) or open to everyone (free).
 */
data class FileActionEvent(val action: FileAction) : ChallengeFileEvent()
