package navigation

// The decompiled code's names for the navigation events of app.ui.color.
/** A route with its argument path. */
typealias NavigateWithArgsEvent = app.ui.color.NavigateWithArgument

/** Navigation options by kind (1: the destination once on top of the stack). */
typealias NavigationOptions = app.ui.color.NavigationOptions
