package app.navigation

/** The event that asks a screen to offer a link (the file's, to share): the app's ExternalUrl. */
typealias OpenUriEvent = app.ui.color.ExternalUrl
