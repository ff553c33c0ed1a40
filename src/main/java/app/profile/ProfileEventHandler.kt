/*
 * Routes profile screen callbacks into the view model, with one class serving three roles chosen
 * by kind. Each incoming value starts a coroutine in the view model scope, except message events,
 * which are reported at once.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.message.MessageAction
import com.torvitor.android.data.source.newtwork.response.Playlist
import com.torvitor.android.ui.screen.profile.ProfileViewModel
import auth.AuthEvent
import auth.EmailLoginEvent
import auth.FacebookLoginEvent
import auth.GoogleSignInEvent
import auth.MessageEvent
import kotlinx.coroutines.launch

class ProfileEventHandler(private val viewModel: ProfileViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 expects a profile action event, kind 1 a playlist and any other kind an auth
        // event; a value of the wrong type makes the cast throw ClassCastException.
        when (kind) {
            0 -> {
                val event = value as DaresService
                // Each launch returns at once and the job runs later in the view model scope, so
                // it is cancelled if that scope ends first.
                viewModel.viewModelScope.launch(block = HandleProfileActionJob(
                    event,
                    viewModel
                ))
            }
            1 -> {
                val playlist = value as Playlist
                viewModel.viewModelScope.launch(block = EmitPlaylistRemovedJob(viewModel, playlist))
            }
            else -> {
                // Dismiss and Refresh are matched as single objects and the others by type; a
                // MessageEvent is the only case handled on the calling thread, passed straight to
                // reportError instead of launching a job.
                when (val event = value as AuthEvent) {
                    is EmailLoginEvent -> {
                        viewModel.viewModelScope.launch(block =
                            EmailLoginJob(
                                viewModel,
                                event.email,
                                event.password
                            )
                        )
                    }
                    is FacebookLoginEvent -> viewModel.viewModelScope.launch(block =
                        ProfileSaveCoroutine(
                            viewModel,
                            event.facebookLoginResult
                        )
                    )
                    is GoogleSignInEvent -> {
                        viewModel.viewModelScope.launch(block =
                            ProfileGoogleSignInCoroutine(
                                viewModel,
                                event.googleSignInAccount
                            )
                        )
                    }
                    AuthEvent.Dismiss -> {
                        viewModel.viewModelScope.launch(block =
                            EmitDismissEventJob(viewModel)
                        )
                    }
                    AuthEvent.Refresh -> viewModel.viewModelScope.launch(block =
                        EmitRefreshEventJob(viewModel)
                    )
                    is MessageEvent -> viewModel.reportError(MessageAction(event.message, 3))
                }
            }
        }
    }
}
