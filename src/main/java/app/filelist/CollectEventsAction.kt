package app.filelist

import com.torvitor.android.ui.screen.filelist.FileListViewModel

/**
 * Collects the media controller's events and forwards them to the view model.
 */
class CollectEventsAction(private val viewModel: FileListViewModel) {
  /**
   * Suspends for as long as the events flow runs, so it must be launched in its own coroutine.
   */
  suspend operator fun invoke() {
    viewModel.mediaController.statusStateFlow.collect(
      viewModel::onEvent
    )
  }
}
