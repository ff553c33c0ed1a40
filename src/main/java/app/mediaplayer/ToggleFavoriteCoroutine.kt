package app.mediaplayer

import app.analytics.FilesRepositoryImpl
import app.base.uiEvents
import app.errors.toUiError
import app.ui.color.ErrorState
import model.FavoriteState as FavoriteStatus
import com.torvitor.android.ui.screen.mediaplayer.AudioPlayerViewModel
import kotlinx.coroutines.flow.update

/**
 * Invierte el estado de favorito del archivo actual: lo sincroniza con el
 * repositorio y, si tiene éxito, actualiza la caché local y el estado del
 * reproductor. En caso de error emite un [ErrorState].
 */
internal suspend fun toggleFavorite(vm: AudioPlayerViewModel) {
    // With no current file there is nothing to toggle, so neither the repository nor the state is
    // touched.
    val current = vm.state.value.dareFile ?: return
    runCatching {
        val repo = vm.filesRepository as FilesRepositoryImpl
        repo.syncFavorites(
            id = current.id,
            productId = current.productId,
            taskId = current.downloadCategory.id,
            resultCode = current.type
        )
    }.onSuccess {
        // The local status is flipped only after the sync succeeds, so a failed call leaves cache
        // and player unchanged; any value other than NotFavorite becomes NotFavorite.
        val newFav = if (current.favorite == FavoriteStatus.NotFavorite) {
            FavoriteStatus.Favorite
        } else {
            FavoriteStatus.NotFavorite
        }
        val updated = current.copy(favorite = newFav)
        val repo = vm.filesRepository as FilesRepositoryImpl
        // The cache key joins id and productId, for example id 7 and product 3 give "7_3".
        repo.cacheFile("${updated.id}_${updated.productId}", updated)
        vm.mutableState.update { it.copy(dareFile = updated) }
    }.onFailure { t ->
        vm.uiEvents.emit(ErrorState(t.toUiError()))
    }
}
