/*
 * Forwards its arguments to AuthUtils.showProgressChart, adding the current composer and 0 as
 * trailing arguments.
 */
package app.ui.content2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.util5.AuthUtils
import java.util.Date
import java.util.Locale

@Composable
fun ProgressCalendarContent(date: Date, progresses: List<Any>, locale: Locale, modifier: Modifier, onDismiss: () -> Unit){
    AuthUtils.showProgressChart(date, progresses, locale, modifier, onDismiss, currentComposer, 0)
}
