package D6

/** The player's state for a file (app.category.ScreenContentLambda's `D6.PlayerState`). */
typealias PlayerState = app.mediaplayer.FileItemState
