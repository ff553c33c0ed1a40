/*
 * Gives the newsletter screen's idle state and a plain setter for state flows.
 */
package newsletterstate

import app.ui.color.ColorStateVariant
import app.ui.color.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow

/** The newsletter screen's idle state (DareNewsletterViewModel's uiState starts with it). */
val NewsletterStatus: ScreenState get() = ColorStateVariant.primary

/** MutableStateFlow's value setter in its inlined form (the state flow's updateState with no expected value). */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    // Writes the value outright with no comparison, so the last writer wins.
    this.value = value
}
