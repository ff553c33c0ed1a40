/*
 * A suspend block with the shape of a coroutine launch block. Running it reloads the playlist
 * through loadPlaylist on the view model it was built with.
 */
package app.vallarel

import com.torvitor.android.ui.screen.vallarel.VallaRelViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the connection comes back (VallaRelUpdater): the file list loads again and the player,
 * stopped by the failed load, is prepared again.
 */
class ReconnectJob(
    private val vm: VallaRelViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadPlaylist(vm)
    }
}
