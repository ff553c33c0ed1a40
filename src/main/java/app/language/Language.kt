package app.language

import com.torvitor.android.R

/** The languages the app offers; [tag] is the stored and sent language tag. */
enum class Language(val tag: String, val label: Int) {
    English("en", R.string.language_english),
    Spanish("es", R.string.language_spanish),
}
