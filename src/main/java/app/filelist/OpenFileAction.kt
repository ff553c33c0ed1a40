package app.filelist

import app.main.MainRoute
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.filelist.FileListViewModel

class OpenFileAction(private val viewModel: FileListViewModel, private val dareFile: DareFile) {
  operator suspend fun invoke() {
    this.viewModel.apply {
      val selectedCategory = categoriesRepository.chevronAnchor()

      // Opens the details route when no category is selected or it differs from this list's
      // category; otherwise the file opens in place.
      if (selectedCategory == null || categoryId != selectedCategory.id) {
        eventChannel.send(
          AppBackStackRegistry(
            route = MainRoute.FILE_DETAILS,
            routeArguments = ComposableFunctionsC.routeArgs(
              categoryName = uiState.value.categoryName,
              fileId = dareFile.id,
              videoDetailsNeeded = fileDetailsVisible,
              productId = dareFile.productId
            ),
            onBackExit = ClickAction.One
          )
        )
      } else {
        FileListViewModel.openFile(dareFile = dareFile, viewModel = this)
      }
    }
  }
}
