package app.network

import android.content.Context
import app.analytics.DailyQuoteRepository
import app.analytics.DataStorageReader
import app.quote.DailyQuoteSync

/**
 * Resolves the daily quote for the active app language and hands it, together with the
 * context, to [DailyQuoteSync].
 *
 * @property context context passed along with the resolved quote.
 * @property dailyQuoteRepository source of locale-specific daily quote text.
 * @property languageRepository source of the user-selected application language.
 */
class DailyQuoteLoader(
    private val context: Context,
    private val dailyQuoteRepository: DailyQuoteRepository,
    private val languageRepository: DataStorageReader,
) {
    /** Reads the active language and returns the quote value for that locale. */
    suspend fun loadDailyQuote(): String {
        // The stored language picks the quote locale; the quote is fetched before the sync so the
        // synced and returned values are the same.
        val language = languageRepository.readStoredValue()
        val quote = dailyQuoteRepository.getDailyQuote(language)
        // Runs before returning, so a failure here means the caller gets no quote even though it
        // was fetched.
        DailyQuoteSync.update(context, quote)
        return quote
    }
}
