/*
 * Gives the effect handler its own names for screen events. It does so through type aliases and
 * read-only extension properties over existing fields. It adds two events of its own, a toast
 * carrying its message and an alert carrying one argument.
 */
package app.ui.color

import androidx.navigation.NavOptionsBuilder
import app.main.Route

// The screen effect handler's (app.effects.EffectHandler) names for the screen events.

/** A one-time event of a view model: [ConfigService]. */
typealias ScreenEffect = ConfigService

/** A navigation: [Navigate]. */
typealias NavigateEffect = Navigate

/** A navigation with its argument path: [NavigateWithArgument]. */
typealias NavigateWithArgsEffect = NavigateWithArgument


/** The destinations opened one after another: [event.NavigateStack]. */
typealias NavigateGroupEffect = event.NavigateStack

/** Leave the sign-in screens: [SoftBackToHome]. */
typealias LoginRequiredEffect = SoftBackToHome

/** Back to the previous entry: [app.navigation.BackNavigation]. */
typealias NavigateBackEffect = app.navigation.BackNavigation

/**
 * route and onResult are just other names for destination and builder. They return the same
 * objects the event holds.
 */
val Navigate.route: Route get() = destination
val Navigate.onResult: (NavOptionsBuilder) -> Unit get() = builder
val NavigateWithArgument.route: Route get() = destination
val NavigateWithArgument.onResult: (NavOptionsBuilder) -> Unit get() = builder
val SoftBackToHome.onResult: (NavOptionsBuilder) -> Unit get() = builder
/**
 * error returns the exception typed as Any, so a reader must cast it before using any exception
 * members.
 */
val ErrorDialog.error: Any get() = exception


/** A message shown as a toast. */
class ShowToastMessage(val message: String) : ConfigService()

/** An alert whose message takes [argument]. */
class ShowAlert(val argument: String) : ConfigService()
