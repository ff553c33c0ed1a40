/*
 * Emits a navigation to the playlist details route on the view model's events, with default
 * NavigationOptions.
 */
package app.profile

import app.main.MainRoute
import app.ui.color.NavigateWithArgument as NavEventWithArg
import app.ui.color.NavigationOptions
import com.torvitor.android.data.source.newtwork.response.Playlist
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class EmitPlaylistRemovedJob(private val viewModel: ProfileViewModel, private val playlist: Playlist) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The playlist's id is passed as a string, because the route argument is text.
        viewModel.events.emit(
            NavEventWithArg(MainRoute.PLAYLIST_DETAILS, playlist.id.toString(), NavigationOptions()),
        )
    }
}
