package util

import java.util.Locale

/** The locale of a stored language tag such as "en" or "pt-BR". */
fun toLocale(language: String): Locale = Locale.forLanguageTag(language)
