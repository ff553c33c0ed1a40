/*
 * Parses string arguments, marks a file as favorite through the repository, then reloads that
 * file's content.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel
import app.data.ResultCode

internal suspend fun HomeViewModel.fetchFileTask(
    id: String,
    productId: String,
    isFavorite: String,
    type: String,
) {
    // A bad number such as "abc" or a repository error is swallowed, and loadContent is then
    // skipped.
    kotlin.runCatching {
        filesRepository.setFileFavorite(
            id.toLong(),
            productId.toInt(),
            isFavorite.toInt(),
            ResultCode.findByCode(type.toInt()),
        )
    }.onSuccess {
        // Uses the ids from the returned object, not the input strings.
        loadContent(it.id, it.productId)
    }
}
