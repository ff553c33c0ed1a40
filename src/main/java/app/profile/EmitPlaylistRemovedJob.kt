package app.profile

import app.lifecycle.Lifecycle
import app.main.MainRoute
import app.ui.color.NavEventWithArg
import com.torvitor.android.data.source.newtwork.response.Playlist
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates to the playlist route, passing the playlist id as a string argument.
 */
class EmitPlaylistRemovedJob(private val viewModel: ProfileViewModel, private val playlist: Playlist) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Lifecycle.eventChannel(viewModel).emit(
            NavEventWithArg(MainRoute.playlist, playlist.id.toString()),
        )
    }
}
