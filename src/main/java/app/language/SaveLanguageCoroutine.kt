/*
 * Stores the language tag in preferences, then reloads the daily quote and stops playback. A
 * failure in any step skips the steps after it, sets mutableLanguage to ColorStateVariant.primary
 * and emits an ErrorState with the error's message.
 */
package app.language

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import errors.toErrorMessage
import app.settings.store.SaveStringSetting
import app.ui.color.ErrorState
import app.ui.color.ColorStateVariant
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel

internal suspend fun ChangeLanguageViewModel.saveLanguage(language: Language) {
    runCatching {
        // The edit is one preferences transaction, and the following steps run only after it
        // returns.
        languageRepository.dataStorage.dataStore.edit(SaveStringSetting(language.tag, null) as suspend (MutablePreferences) -> Unit)
        inspirationController.loadDailyQuote()
        mediaController.stopPlayback()
    }.onFailure { error ->
        mutableLanguage.value = ColorStateVariant.primary
        eventFlow.emit(ErrorState(error.toErrorMessage()))
    }
}
