package event

// The decompiled code's names for the one-off events a view model sends its screen.
/** Navigation options by kind (1: the destination once on top of the stack). */
typealias NavOptionsBlock = app.ui.color.NavigationOptions

/** A route with its argument path. */
typealias NavigateWithPayload = app.ui.color.NavigateWithArgument

/** An error for the screen to show. */
typealias ShowErrorEvent = app.ui.color.ErrorDialog

/** A route without arguments. */
typealias Navigate = app.ui.color.Navigate

/** Navigation options by kind. */
typealias NavigateOptions = app.ui.color.NavigationOptions

/** Nothing for the screen to do: a check that ended without a navigation (home's purchase check). */
object Idle
