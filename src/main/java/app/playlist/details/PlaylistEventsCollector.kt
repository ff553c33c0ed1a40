/*
 * Forwards each mediaController action to a ViewModelActionHandler, suspending until the flow ends
 * or is cancelled.
 */
package app.playlist.details

import app.playback.ViewModelActionHandler
import com.torvitor.android.ui.screen.playlist.details.PlaylistDetailsViewModel

internal suspend fun collectPlaylistEvents(
    viewModel: PlaylistDetailsViewModel
) {
    viewModel.mediaController.actions
        .collect(ViewModelActionHandler(viewModel))
}
