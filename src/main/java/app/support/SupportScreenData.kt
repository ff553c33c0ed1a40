/*
 * Bundles the support form, the sign-in flag and the screen's display state.
 */
package app.support

import app.ui.color.ScreenState

data class SupportScreenData(
    val user: SupportProfileData,
    val isAuthorised: Boolean,
    val screenState: ScreenState
)
