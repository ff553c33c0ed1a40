/*
 * Pairs each history list with its category id and a predicate that picks its files.
 */
package history

import com.torvitor.android.data.source.newtwork.response.DareFile

/**
 * The lists of the user's downloaded files, by the category id the download list is opened with.
 * The profile (ProductListLoader) shows each filter as category -4, so the downloads are the one filter.
 */
enum class HistoryFilter(val categoryId: Int, val predicate: (DareFile) -> Boolean) {
    /**
     * Keeps every file it is given.
     */
    DOWNLOADED(-4, { true }),
}
