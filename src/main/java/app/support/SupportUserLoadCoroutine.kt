/*
 * Refreshes the session through the cache controller and fills the support screen from the user it
 * returns. The screen is secondary while the refresh runs and primary afterwards in every case.
 */
package app.support

import com.torvitor.android.ui.screen.support.SupportViewModel
import app.compose.FieldState
import kotlinx.coroutines.flow.update
import profile.ProfileMapper
import app.ui.color.ColorStateVariant

/** Loads the current user into the support form; without a user the screen is marked as not authorised. */
internal suspend fun loadSupportUser(viewModel: SupportViewModel) {
    val result = runCatching {
        viewModel._state.update { current -> current.copy(screenState = ColorStateVariant.secondary) }
        viewModel.userCacheController.refreshSession(true, true)
    }

    result.onSuccess { user ->
        if (user != null) {
            // Only the name and subscription are filled; email and message start from their empty
            // defaults.
            val profileData = SupportProfileData(
                name = FieldState(user.firstName),
                isSubscribed = ProfileMapper.isSubscribed(user),
            )
            // The whole state is replaced, so any earlier form input is dropped.
            viewModel._state.update {
                SupportScreenData(
                    user = profileData,
                    isAuthorised = true,
                    screenState = ColorStateVariant.primary,
                )
            }
        } else {
            // A null user is handled like a failure: the screen is marked as not authorised.
            viewModel._state.update {
                it.copy(isAuthorised = false, screenState = ColorStateVariant.primary)
            }
        }
    }

    result.onFailure {
        viewModel._state.update { current ->
            current.copy(isAuthorised = false, screenState = ColorStateVariant.primary)
        }
    }
}
