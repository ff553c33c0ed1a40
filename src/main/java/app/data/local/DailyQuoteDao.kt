/*
 * Both calls suspend, so they must run from a coroutine, and a read may give null.
 */
package app.data.local

/**
 * The daily-quote cache (dailyQuoteDb), one entry. [DatabaseHolder] is its implementation.
 */
interface DailyQuoteDao {

    suspend fun getQuoteEntry(): DailyQuoteEntry?

    suspend fun saveIndex(entry: DailyQuoteEntry)
}
