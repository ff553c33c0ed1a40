/*
 * Returns the trimmed, non-blank lines of a language's quote asset, read on the IO dispatcher
 * because reading an asset blocks.
 */
package app.dispatch

import android.content.Context
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the daily quotes of a language from the assets file daily_quotes/<lang>.txt, one quote a
 * line. A language without a file has no quotes.
 */
class DailyQuoteProvider(private val context: Context) {

    suspend fun getAllQuotes(lang: String): List<String> = withContext(Dispatchers.IO) {
        // Only a missing file is caught; any other read error reaches the caller.
        try {
            // For example, the lines "  Hi " and "" give ["Hi"]; use closes the reader even when
            // reading throws.
            context.assets.open("daily_quotes/$lang.txt").bufferedReader().use { reader ->
                reader.readLines().map { it.trim() }.filter { it.isNotEmpty() }
            }
        } catch (e: FileNotFoundException) {
            emptyList()
        }
    }
}
