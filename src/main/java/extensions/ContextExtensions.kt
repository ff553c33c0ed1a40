package extensions

import android.app.Activity
import android.content.Context
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import app.routes.findActivity as activityOf

/** The activity a composable's context belongs to. */
fun Context.findActivity(): Activity = activityOf()

/** The day's short name in [locale] (Mon, Tue...). */
fun DayOfWeek.displayName(locale: Locale): String = getDisplayName(TextStyle.SHORT, locale)
