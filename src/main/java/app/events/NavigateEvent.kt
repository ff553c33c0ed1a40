package app.events

/** A navigation to a route with its arguments and options, as the view models send it (the app's NavigateWithArgument). */
typealias NavigateEvent = app.ui.color.NavigateWithArgument

/** The options sent with a navigation (the app's NavigationOptions). */
typealias NavigateOptions = app.ui.color.NavigationOptions
