/*
 * Loads files into the cache and stores the last file of type Daily, or null if there is none, as
 * dailyDareFile; failures leave the state untouched.
 */
package app.weeklyprogress

import app.data.ResultCode
import com.torvitor.android.ui.screen.trackprogress.weekly.WeeklyProgressViewModel

suspend fun LoadWeeklyProgressCoroutine(model: WeeklyProgressViewModel) {
  runCatching { model.filesRepository.loadFilesIntoCache() }.onSuccess { files ->
    val lastDailyDare = files.lastOrNull { file ->
      file.type == ResultCode.Daily
    }
    model.updateState(
      dailyDareFile = lastDailyDare)
  }
}
