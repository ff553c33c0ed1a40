/*
 * Immutable auth UI state; withScreenState returns a copy with only screenState replaced.
 */
package auth

import app.ui.color.ScreenState

data class AuthDataState(
    val screenState: ScreenState,
    val showLaterButton: Boolean,
    val fromForceLogin: Boolean,
) {
    fun withScreenState(newScreenState: ScreenState) =
        copy(screenState = newScreenState)
}
