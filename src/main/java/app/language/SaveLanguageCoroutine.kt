package app.language

import androidx.datastore.preferences.core.edit
import app.base.eventFlow
import app.errors.toErrorMessage
import app.settings.store.SaveStringSetting
import app.ui.color.ErrorState
import app.ui.color.ScreenStatus
import com.torvitor.android.ui.screen.changelanguage.ChangeLanguageViewModel

/**
 * The first failing step skips the rest, so a failed save never reloads the quote or stops media.
 */
internal suspend fun ChangeLanguageViewModel.saveLanguage(language: Language) {
    runCatching {
        languageRepository.dataStorage.dataStore.edit(SaveStringSetting(language.tag))
        inspirationController.loadDailyQuote()
        mediaController.stop()
    }.onFailure { error ->
        _persistedLanguage.value = ScreenStatus.Idle
        eventFlow.emit(ErrorState(error.toErrorMessage()))
    }
}
