/*
 * Handles leaving the video screen: playback is stopped through the view model's controller before
 * navController.n() runs.
 */
package app.videoplayer

import S3.s_2
import S3.n
import com.torvitor.android.ui.screen.video.VideoPlayerViewModel

internal class VideoPlayerBackAction(
    private val viewModel: VideoPlayerViewModel,
    private val navController: s_2,
) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.controller.stopPlayback()
        navController.n()
    }
}
