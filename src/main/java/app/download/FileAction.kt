package app.download

/** The kind of a file's main action on a detail screen. */
sealed interface FileAction

/** The file is premium: the action needs a signed-in user with access. */
data object PremiumFileAction : FileAction

/** The file is free: the action needs nothing. */
data object FreeFileAction : FileAction
