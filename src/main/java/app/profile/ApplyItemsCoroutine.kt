package app.profile

import app.data.Webinar
import app.errors.ApiError
import app.events.uiEvents
import app.ui.color.ErrorState
import app.util.mapError
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.flow.update

suspend fun ProfileViewModel.applyItemsCoroutine() {
    val result = runCatching {
        _uiState.update { s ->
            s.copy(webinar = ac.I_2.K(externalLinksRepository.getExternalLinkStatus()) as Webinar?)
        }
    }
    // Only errors that map to ApiError reach the user as an ErrorState event; all others are
    // dropped.
    result.exceptionOrNull()?.let { error ->
        val errorState = mapError(error)
        if (errorState is ApiError) {
            uiEvents(this).emit(ErrorState(errorState))
        }
    }
}
