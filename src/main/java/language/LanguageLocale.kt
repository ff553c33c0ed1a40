package language

import java.util.Locale

/** The locale of a stored language tag. */
fun String.toLocale(): Locale = Locale.forLanguageTag(this)
