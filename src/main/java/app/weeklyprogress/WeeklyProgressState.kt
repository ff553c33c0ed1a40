/*
 * Immutable snapshot of the weekly-progress screen: animation and time-picker flags, hour and
 * minute, the fetched dare file and category, and a callback that receives WeeklyProgressEvent
 * values.
 */
package app.weeklyprogress

import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.util.Date
import java.util.Locale

data class WeeklyProgressState(
  val showAnimation: Boolean,
  val locale: Locale,
  val quantity: Int,
  val currentDate: Date,
  val progressesOfWeek: List<UserProgress>?,
  val reminderChecked: Boolean,
  val showTimePicker: Boolean,
  val hour: Int,
  val minute: Int,
  val dailyDareFile: DareFile?,
  val category: Category?,
  val quote: String,
  val eventHandler: (WeeklyProgressEvent) -> Unit
)
