/*
 * Lists the languages on offer, each pairing the tag that is stored and sent with a string
 * resource for its label; languageCode and code both return that same tag.
 */
package app.language

import com.torvitor.android.R

/** The languages the app offers; [tag] is the stored and sent language tag. */
enum class Language(val tag: String, val label: Int) {
    /**
     * English's tag equals DEFAULT_LANGUAGE_CODE, so a stored language that is not offered ends up
     * as English.
     */
    English("en", R.string.language_english),
    Spanish("es", R.string.language_spanish),
    ;

    /** The stored and sent code (SettingsMapper's name for [tag]). */
    val languageCode: String get() = tag

    /** The stored and sent code, as the language collector compares it. */
    val code: String get() = tag

    companion object {
        /** The code a stored language the app does not offer falls back to. */
        const val DEFAULT_LANGUAGE_CODE = "en"
    }
}

/** The languages, under the name the language collector gives them. */
typealias LanguageOption = Language
