/*
 * Forwards progress calls to the remote source and unwraps each response's data. Only the
 * single-day lookup changes a failure, turning an ApiException of kind 1 into null.
 */
package app.analytics

import app.api.ProgressRemoteSource
import app.errors.ApiException
import com.torvitor.android.data.source.newtwork.response.UserProgress

/**
 * The user's daily progress records on the backend. Dates are epoch seconds; the remote source
 * shifts them by the device's time-zone offset where the backend expects it.
 */
class ProgressRepository(val api: ProgressRemoteSource) {

    suspend fun save(progress: UserProgress) = api.createProgress(progress)

    suspend fun update(progress: UserProgress) = api.editProgress(progress)

    /** The progress recorded on the day of [date], or null when that day has none. */
    suspend fun getProgress(date: Long): UserProgress? = try {
        // A day that has a record returns its single progress from the response's data.
        api.fetchProgressesByDay(date).data
    } catch (e: ApiException) {
        // The backend answers "not found" for a day without a progress; any other failure is thrown.
        if (e.kind == 1) null else throw e
    }

    /**
     * The date selects a week here, or a month below; which days count is up to the remote source.
     */
    suspend fun getWeekProgresses(date: Long): List<UserProgress> = api.fetchProgressesByWeek(date).data

    suspend fun getProgressesOfMonth(date: Long): List<UserProgress> = api.fetchProgressesByMonth(date).data

    /** How many progresses the user has recorded in all. */
    suspend fun fetchQuantity(): Int = api.fetchProgressQuantity().data.quantity

    /** True when the day of [unixTimestamp] already has a progress, so it can't be rated again. */
    suspend fun checkDailyLimit(unixTimestamp: Long): Boolean = api.checkProgressExists(unixTimestamp).data.exist

    /**
     * Only the record's id is sent, and the rest of the progress is ignored.
     */
    suspend fun delete(progress: UserProgress) = api.deleteProgress(progress.id)
}
