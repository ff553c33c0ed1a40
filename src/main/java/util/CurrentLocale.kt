package util

import java.util.Locale

/** The locale the app starts in: the device's. */
fun currentLocale(): Locale = Locale.getDefault()
