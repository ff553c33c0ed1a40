package actions

/** The screens' one-argument actions (ActivityCallback(3, activity): the mini player's events). */
typealias ActivityCallback = app.mediaplayer.ScreenActionHandler
