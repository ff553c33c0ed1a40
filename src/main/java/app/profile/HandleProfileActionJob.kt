/*
 * Turns a profile action into its outcome. Most actions emit a navigation event on the view
 * model's Lifecycle event channel, which is looked up once before the branch. Deleting a playlist
 * instead calls the playlist service and then edits the UI state.
 */
package app.profile

import app.util.webinarArgs
import app.lifecycle.Lifecycle
import app.main.MainRoute
import app.main.SideRoute
import profile.ProfileMapper
import app.navigation.FieldFunctions
import app.ui.color.NavEvent
import app.ui.color.NavEventWithArg
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class HandleProfileActionJob(private val action: DaresService, private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        val channel = Lifecycle.eventChannel(viewModel)
        // ProfileDestination constants are matched by equality, while category and playlist
        // actions are matched by type.
        when (action) {
            ProfileDestination.divider -> channel.emit(NavEvent(SideRoute.SETTINGS))
            ProfileDestination.header -> {
                val state = viewModel.uiState.value

                // A logged-in user goes to the edit-profile screen; otherwise the view model
                // navigates back and no event is emitted.
                if (ProfileMapper.isLoggedIn(state.user)) {
                    channel.emit(NavEvent(MainRoute.EDIT_PROFILE))
                } else {
                    Lifecycle.navigateBack(viewModel)
                }
            }

            ProfileDestination.footer -> {
                val state = viewModel.state.value
                val webinar = state.webinar

                // If there is no webinar, the route is still built and emitted, with an empty url
                // and title and the current time in milliseconds as the date.
                val url = webinar?.link.orEmpty()
                val title = webinar?.title.orEmpty()

                val date = webinar?.date ?: System.currentTimeMillis()
                val route = webinarArgs(url, title, date)

                channel.emit(NavEventWithArg(SideRoute.WEBINAR_LIST, route))
            }

            ProfileDestination.sidebar -> channel.emit(NavEvent(MainRoute.MONTHLY_PROGRESS))
            ProfileDestination.body -> channel.emit(NavEvent(SideRoute.RECENT))

            ProfileDestination.banner -> {
                channel.emit(NavEvent(MainRoute.EXCLUSIVE))
            }

            is CategoryEvent -> {
                val categoryId = action.categoryId
                val title = action.categoryName
                // FieldFunctions.buildRoute turns the category id and name into the event that is
                // emitted unchanged.
                val route = FieldFunctions.buildRoute(categoryId, title)
                channel.emit(route)
            }

            is DeletePlaylist -> {
                // Only drop the playlist from the list once the delete call succeeded
                runCatching { viewModel.playlistRepository.playlistService.deletePlaylist((action as DeletePlaylist).playlist.id) }
                    .onSuccess {
                        // Every entry equal to the deleted playlist is filtered out of the list;
                        // if the delete call fails, the state stays as it was and nothing is
                        // emitted.
                        viewModel.uiState.update { state ->
                            state.copy(playlists = state.playlists.filterNot { it == action.playlist })
                        }
                    }
            }

            is RenamePlaylist -> channel.emit(
                NavEventWithArg(MainRoute.PLAYLIST_RENAME, action.playlist.id.toString()),
            )
        }
    }
}
