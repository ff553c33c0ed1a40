/*
 * UI state holding three languages, of which only selectedLanguage may be null.
 */
package app.language

data class DataState(
    val selectedLanguage: Language?,
    val currentLanguage: Language,
    val persistenceLanguage: Language,
)
