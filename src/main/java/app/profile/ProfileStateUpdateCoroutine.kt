/*
 * Refreshes the playlists and writes them into the UI state with a compare-and-set retry loop.
 */
package app.profile

import com.torvitor.android.ui.screen.profile.ProfileViewModel

class ProfileStateUpdateCoroutine(
    private val model: ProfileViewModel,
) : suspend (Gd.I_2) -> Unit {
    override suspend fun invoke(scope: Gd.I_2) {
        // failures are ignored; the state keeps its previous playlists
        runCatching {
            val uiState = model.uiState
            while (true) {
                val value = uiState.value
                // The refresh sits inside the loop, so a concurrent change to uiState causes a new
                // refresh before the write is retried.
                val playlists = model.playlistRepository.refreshPlaylists()
                if (uiState.compareAndSet(value, value.copy(playlists = playlists))) break
            }
        }
    }
}
