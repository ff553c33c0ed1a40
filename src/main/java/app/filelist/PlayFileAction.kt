/*
 * Fetches the file's details first, then hands them to playVideo when its media type is a video
 * and to the media controller's play otherwise.
 */
package app.filelist

import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import app.player.playVideo
import app.util.isVideo

class PlayFileAction(private val File: DareFile, private val viewModel: FileListViewModel){
  suspend operator fun invoke() {
    val isVideo = File.mediaType.isVideo()
    val detailedFile = FileListViewModel.loadFileDetails(dareFile = File, viewModel = this.viewModel)

    if (isVideo) {
      viewModel.playVideo(video = detailedFile)
    } else {
      viewModel.mediaController.play(detailedFile)
    }
  }
}
