/*
 * Builds daily and evening DailyDareState entries from the refreshed dare files and stores them
 * together as categoryPair. If the refresh throws, the function returns and leaves state
 * unchanged.
 */
package app.home

import app.category.DailyDareState
import app.analytics.FilesRepository
import app.data.ResultCode
import app.date.ServerDate
import app.util.parseDailyFileDate
import com.torvitor.android.ui.screen.home.HomeViewModel
import com.google.android.gms.internal.play_billing.B_2
import java.util.TimeZone

internal suspend fun HomeViewModel.loadDailyEveningFiles() {
    val files = runCatching { filesRepository.refreshFilesFromDares(false) }
        .getOrElse { return }
    // With several Daily files only the last one is used; with none the result is null.
    val dailyFile = files.lastOrNull { it.type == ResultCode.Daily }
    val dailyState = dailyFile?.let {
        // Dates are parsed in UTC with the view model's locale, for both entries.
        DailyDareState(
            id = it.id,
            name = it.name,
            date = ServerDate(it.date).parseDailyFileDate(locale, TimeZone.getTimeZone("UTC")),
            imageUrl = it.imageUrl,
            isAvailable = B_2.S(it),
            productId = it.productId
        )
    }
    // Picked the same way as the daily file.
    val eveningFile = files.lastOrNull { it.type == ResultCode.Evening }
    val eveningState = eveningFile?.let {
        DailyDareState(
            id = it.id,
            name = it.name,
            date = ServerDate(it.date).parseDailyFileDate(locale, TimeZone.getTimeZone("UTC")),
            imageUrl = it.imageUrl,
            isAvailable = B_2.S(it),
            productId = it.productId
        )
    }
    // Both files are needed; otherwise the pair is cleared.
    updateState(
        categoryPair = dailyState?.let { daily ->
            eveningState?.let { evening -> daily to evening }
        }
    )
}
