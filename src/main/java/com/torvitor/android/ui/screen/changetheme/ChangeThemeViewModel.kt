/*
 * A ViewModel that exposes the stored theme as a StateFlow of ThemeState, mapping a missing stored
 * theme to SystemSettings.
 */
package com.torvitor.android.ui.screen.changetheme

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.analytics.DataStorageRepo
import theme.ThemeOption as Theme
import theme.ThemeState

/**
 * Suppresses the lint check raised by keeping a Context in a ViewModel field.
 */
@SuppressLint("StaticFieldLeak")
class ChangeThemeViewModel(
    val storageRepository: DataStorageRepo,
    private val context: Context,
) : ViewModel() {

    /**
     * Eagerly starts collecting at construction and keeps collecting for the ViewModel's lifetime.
     * Readers before the first emission see SystemSettings.
     */
    val theme =
        storageRepository.dataStorage.currentTheme()
            .map { it ?: Theme.SystemSettings }
            .map { ThemeState(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ThemeState(Theme.SystemSettings)
            )
}
