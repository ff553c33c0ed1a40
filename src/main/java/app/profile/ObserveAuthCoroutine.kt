/*
 * Fetches favorite files from FilesRepositoryImpl without retry and without asking the server,
 * then stores them in uiState.favorites. Any failure, including the cast, is reported rather than
 * thrown.
 */
package app.profile

import app.analytics.FilesRepositoryImpl
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.flow.update

suspend fun ProfileViewModel.observeAuthCoroutine() {
    val result = runCatching {
        (filesRepository as FilesRepositoryImpl).getFavoriteFiles(
            canRetry = false,
            askFromServer = false
        )
    }
    result.onSuccess { favoriteList ->
        uiState.update { s -> s.copy(favorites = favoriteList) }
    }
    result.exceptionOrNull()?.let { error ->
        reportError(error)
    }
}
