/*
 * Loads files into the repository cache and stores them in view-model state, printing and
 * swallowing any failure.
 */
package app.home

import app.analytics.FilesRepositoryImpl
import com.torvitor.android.ui.screen.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class FetchBannersAction(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The cast to the concrete class throws if the repository is another type, and the
            // catch below absorbs that too.
            val files = (viewModel.filesRepository as FilesRepositoryImpl).loadFilesIntoCache()
            viewModel.updateState(vallaRel = files)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
