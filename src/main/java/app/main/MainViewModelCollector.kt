package app.main

import app.data.TokensHolder
import app.mediaplayer.PlayerState
import app.playback.PlaybackInfo
import app.playback.PlayerBuffering
import app.playback.PlayerEnded
import app.playback.PlayerEvent
import app.playback.PlayerIdle
import app.playback.PlayerPaused
import app.playback.PlayerPlaying
import app.playback.PlayerStopped
import app.util.isReady
import app.util.isRestartable
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

/**
 * FlowCollector shared by the MainViewModel coroutines.
 *
 * [kind] selects what is collected:
 *   0 - string values from the language source.
 *   1 - playback info from the media controller.
 *   2 - player events from the media controller.
 *   3 - playback progress ticks.
 *   else - stored tokens.
 */
class MainViewModelCollector(
    private val viewModel: MainViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each value is cast to the type its kind expects, so a mismatched flow fails with
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as String
                // The collector waits until the user load finishes, so the next language value is
                // not handled before then (suspending, not blocking the main thread it runs on).
                loadUser(viewModel, user)
            }

            1 -> {
                val miniPlayerState = value as PlaybackInfo
                // Only a positive id with a ready status triggers initialize; other updates are
                // ignored.
                if (miniPlayerState.id > 0 && isReady(miniPlayerState.status)) {
                    viewModel.initialize()
                }
            }

            2 -> {
                val playerState = value as PlayerEvent
                when {
                    // PlayerIdle is compared by equality, so it must be a single shared instance.
                    playerState == PlayerIdle -> {
                        viewModel.clearState()
                    }
                    playerState is PlayerBuffering -> {
                        viewModel.applyTrack(playerState.track, PlayerState.Buffering)
                    }
                    playerState is PlayerPlaying -> {
                        viewModel.applyTrack(playerState.track, PlayerState.Play)
                    }
                    playerState is PlayerPaused -> {
                        viewModel.applyTrack(playerState.track, PlayerState.Pause)
                    }
                    // Ended clears state first, then re-initializes only when the controller's
                    // current playback status is restartable.
                    playerState is PlayerEnded -> {
                        viewModel.clearState()
                        if (isRestartable(viewModel.mediaController.playbackInfo.value.status)) {
                            viewModel.initialize()
                        }
                    }
                    playerState is PlayerStopped -> {
                        viewModel.clearState()
                    }
                }
            }

            3 -> {
                // Update the mini-player progress with the latest tick.
                val progress = value as Long
                // update retries the copy if another writer changed the state meanwhile, so only
                // the progress field is replaced.
                viewModel.uiStateFlow.update {
                    it.copy(
                        miniPlayerState = it.miniPlayerState.copy(progress = progress)
                    )
                }
            }

            else -> {
                // Sync stored token info back into TokensHolder.
                val userData = value as TokensHolder
                // Token and refresh token are written separately, so a reader between the two
                // lines can see a mixed pair.
                viewModel.tokensHolder.token = userData.token
                viewModel.tokensHolder.refreshToken = userData.refreshToken
            }
        }
    }
}
