package app.jalrevik

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel
import coroutine.LaunchScope
import model.FavoriteState as ResultCode
import errors.ErrorMessages
import event.ShowErrorEvent
import lifecycle.viewModelScope
import repository.DefaultFilesRepository

/**
 * Toggles the favorite status of the currently displayed DareFile through the repository.
 * On success the cache and the UI state get the toggled file; on failure an error event is sent.
 */
suspend fun LaunchScope.toggleFavoriteCoroutine(model: JalreVikViewModel) {
    val _this = model
    // Returns without touching the repository when no file is loaded.
    val file = _this.uiStateFlow.value.dareFile ?: return

    // runCatching catches every Throwable, so any failure becomes an error event.
    val result = runCatching {
        (_this.filesRepository as DefaultFilesRepository).syncFavorites(
            file.id,
            file.productId,
            file.downloadCategory.id,
            file.type
        )
        Unit
    }
    if (result.isSuccess) {
        // Any favorite value other than NotFavorite toggles to NotFavorite.
        val new = file.copy(
            favorite = if (file.favorite == ResultCode.NotFavorite) ResultCode.Favorite else ResultCode.NotFavorite
        )
        (_this.filesRepository as DefaultFilesRepository).cache.files.put("${new.id}_${new.productId}", new)
        val stateFlow = _this.uiStateFlow
        // Retries if another update changed the state between read and write. Only dareFile is
        // replaced.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, current.copy(dareFile = new))) {
                break
            }
        }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        _this.viewModelScope.send(ShowErrorEvent(ErrorMessages.from(error)))
    }
}
