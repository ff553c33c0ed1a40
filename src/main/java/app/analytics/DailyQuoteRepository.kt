package app.analytics

import android.text.format.DateUtils
import app.data.local.DailyQuoteDao
import app.data.local.DailyQuoteEntry
import app.dispatch.DailyQuoteProvider

/**
 * A repository that manages fetching the daily quote from different data sources (assets, database)
 * and handles all the logic for caching and rotation.
 *
 * @param dailyQuoteProvider The data source for reading quotes from the assets.
 * @param dailyQuoteDao The data access object for reading/writing to the quote cache database.
 */
class DailyQuoteRepository(
    val dailyQuoteProvider: DailyQuoteProvider,
    val dailyQuoteDao: DailyQuoteDao
) {
    /**
     * Orchestrates the entire process of getting the current quote.
     * @return The final, displayable quote, or an empty string if there are no quotes.
     */
    suspend fun getDailyQuote(lang: String): String {

        // 1. Get all available quotes from the provider (assets).
        val availableQuotes = dailyQuoteProvider.getAllQuotes(lang)

        // 2. If the provider returns no quotes, we cannot proceed.
        if (availableQuotes.isEmpty()) {
            return ""
        }

        // No stored entry means index 0 and a timestamp of 0, which is never today, so the first
        // call rotates to index 1.
        val quoteEntry = dailyQuoteDao.getQuoteEntry()
        var index = quoteEntry?.position ?: 0

        // 3. Check if a new day has started using the Android-specific DateUtils.
        if (!DateUtils.isToday(quoteEntry?.timeInMillis ?: 0L)) {
            // On a new day, rotate to the next quote
            index = (index + 1)
            // The rotation time is saved so later calls on the same day keep the same index.
            dailyQuoteDao.saveIndex(DailyQuoteEntry(index, 0, System.currentTimeMillis()))
        }
        // 4. Safely calculate the index with modulus to prevent crashes.
        val quoteIndex = index % availableQuotes.size
        // The stored index grows without bound; the modulus maps it into range, e.g. index 7 with
        // 5 quotes gives 2.
        return availableQuotes[quoteIndex]
    }

}
