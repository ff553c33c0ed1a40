package app.ui.calendar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.streak.StreakDayCell

/** A day of the week row, its name, mark and date (app.files.RecomposeLambda kind 4's call): [StreakDayCell]. */
fun DayDateItem(day: String, date: String, isSuccess: Int, modifier: Modifier, composer: Composer, changed: Int) =
    StreakDayCell(day, date, isSuccess, modifier, composer, changed)
