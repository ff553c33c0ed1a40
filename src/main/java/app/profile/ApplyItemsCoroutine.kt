/*
 * Stores the first external-link status entry, cast to Webinar, in uiState. An empty list gives a
 * null webinar.
 */
package app.profile

import app.data.Webinar
import app.errors.ApiException as ApiError
import app.errors.toMessage
import app.ui.color.ErrorState
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.flow.update

suspend fun ProfileViewModel.applyItemsCoroutine() {
    val result = runCatching {
        uiState.update { s ->
            s.copy(webinar = externalLinksRepository.getExternalLinkStatus().firstOrNull() as Webinar?)
        }
    }
    result.exceptionOrNull()?.let { error ->
        val errorState = error
        // Only ApiException failures become ErrorState events. A failed cast or any other error is
        // dropped silently.
        if (errorState is ApiError) {
            events.emit(ErrorState(errorState.toMessage()))
        }
    }
}
