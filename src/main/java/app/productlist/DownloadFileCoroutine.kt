/*
 * Plays or opens the file held in the view state. It records the selection first. If the screen's
 * category matches the repository's selected category, the file goes to sendFileEvent. Otherwise
 * full details are fetched, and either played or passed to handleFileDetails.
 */
package app.productlist

import app.common.handleFileDetails
import app.util.isAvailable
import com.torvitor.android.ui.screen.productlist.ProductListViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.downloadFileCoroutine(viewModel: ProductListViewModel) {
        runCatching {
                // With no file in the state the block ends early and nothing changes.
                val file = viewModel.uiStateFlow.value.dareFile ?: return@runCatching

                viewModel.updateSelection(file = file)

                val userCategory = viewModel.repository.getSelectedCategoryOrNull()

                if (userCategory != null && viewModel.categoryId == userCategory.id) {
                    viewModel.sendFileEvent(file)
                } else {
                    val fetchedFile = viewModel.fetchFileDetails(file)
                    // The fetched type, not the stored file's, decides whether the player is used.
                    if (isAvailable(fetchedFile.type)) {
                        viewModel.player.play(fetchedFile)
                    } else {
                        handleFileDetails(viewModel, fetchedFile)
                    }
                }
            }
}
