/*
 * Handles a file tap: within the selected category the view model opens the file; otherwise the
 * file's id is recorded in playingData and playback starts in a new coroutine.
 */
package app.filelist

import androidx.lifecycle.viewModelScope
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.filelist.FileListViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectFileAction(private val viewModel: FileListViewModel, private val dareFile: DareFile) {
  constructor(dareFile: DareFile, viewModel: FileListViewModel) : this(viewModel, dareFile)

  operator suspend fun invoke() {
    this.viewModel.apply {
      val selectedCategory = categoriesRepository.getSelectedCategoryOrNull()

      if (selectedCategory != null && categoryId == selectedCategory.id) {
        FileListViewModel.openFile(dareFile = dareFile, viewModel = this)
      } else {
        // runCatching only guards the state update and the launch call; errors inside the launched
        // PlayFileAction go to viewModelScope, not here.
        runCatching {
          uiState.update { fileListState ->
            fileListState.copy(playingData = fileListState.playingData.copy(fileId = dareFile.id))
          }
          viewModelScope.launch {
            PlayFileAction(File = dareFile, viewModel = this@apply).invoke()
          }
        }
      }
    }
  }
}
