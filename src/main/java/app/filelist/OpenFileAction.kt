/*
 * Opens a file from the list, choosing by the repository's selected category: if none is selected
 * or it differs from the view model's categoryId, a navigation request to the file details route
 * is emitted, built from the current category name, the file and product ids and
 * isFileDetailsVisible; otherwise the view model opens the file directly.
 */
package app.filelist

import app.main.MainRoute
import app.ui.color.NavigateWithArgument as AppBackStackRegistry
import app.ui.color.NavigationOptions
import routes.ComposableFunctionsC
import w2.k
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.ui.screen.filelist.FileListViewModel

class OpenFileAction(private val viewModel: FileListViewModel, private val dareFile: DareFile) {
  constructor(dareFile: DareFile, viewModel: FileListViewModel) : this(viewModel, dareFile)

  operator suspend fun invoke() {
    this.viewModel.apply {
      val selectedCategory = categoriesRepository.getSelectedCategoryOrNull()

      if (selectedCategory == null || categoryId != selectedCategory.id) {
        k().emit(
          AppBackStackRegistry(
            destination = MainRoute.FILE_DETAILS,
            argument = ComposableFunctionsC.buildFileRoute(
              categoryName = uiState.value.categoryName,
              fileId = dareFile.id,
              videoDetailsNeeded = isFileDetailsVisible,
              productId = dareFile.productId
            ),
            builder = NavigationOptions(1)
          )
        )
      } else {
        FileListViewModel.openFile(dareFile = dareFile, viewModel = this)
      }
    }
  }
}
