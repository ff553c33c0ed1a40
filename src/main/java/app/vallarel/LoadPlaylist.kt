/*
 * Fills the view state and the player with the playable files, using the cached list and loading
 * into the cache only when that list is empty; any thrown error is emitted as an ErrorState UI
 * event.
 */
package app.vallarel

import app.ui.color.ErrorState
import errors.toErrorMessage
import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import kotlinx.coroutines.flow.update

/** Loads the cached (or fresh) file list, seeds the player and prepares playback. */
suspend fun loadPlaylist(vm: VallaRelViewModel) {
    runCatching {
            val files = vm.filesRepository.cachedInspirations()
            val dailyChallenges = files.ifEmpty { vm.filesRepository.loadFilesIntoCache() }

            val cdnFiles = dailyChallenges.filter { it.isPlayable() }

            vm.uiState.update {
                // initialPosition is -1 when no playable file matches dareFileId.
                it.copy(
                    files = cdnFiles,
                    initialPosition = cdnFiles.indexOfFirst { file -> file.id == vm.dareFileId },
                )
            }

            vm.player.setMediaItems(cdnFiles.map { it.mediaUrl().toMediaItem() })

            vm.player.prepare()

            if (vm.currentIndex != -1) vm.playCurrentTrack()
        }
        .onFailure { vm.uiEvents.emit(ErrorState(it.toErrorMessage())) }
}
