package formatting

import java.util.Locale

/** The text with its first letter in title case for [locale] ("december 01, 2026" -> "December 01, 2026"). */
fun String.capitalize(locale: Locale): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
