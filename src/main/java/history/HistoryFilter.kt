package history

import com.torvitor.android.data.source.newtwork.response.DareFile
import model.FavoriteState

/** The lists of the user's downloaded files, by the category id the download list is opened with. */
enum class HistoryFilter(val categoryId: Int, val predicate: (DareFile) -> Boolean) {
    DOWNLOADED(-4, { true }),
    FAVORITE(-5, { it.favorite == FavoriteState.Favorite }),
}
