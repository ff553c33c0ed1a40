/*
 * Backs the support screen with a state flow that holds the user's form data, an authorised flag
 * and a screen state, plus a shared flow for one-time events. At construction loadSupportUser runs
 * with this view model. updateUser replaces only the user in the state, and send launches
 * sendSupport with this view model. formatMessage appends device details to the message text.
 */
package com.torvitor.android.ui.screen.support

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.SupportRepository
import app.imagecache.FileRepository
import app.support.SupportProfileData
import app.support.SupportScreenData
import app.support.loadSupportUser
import app.ui.color.ColorStateVariant
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import app.support.sendSupport
import app.ui.color.ConfigService
import kotlinx.coroutines.launch
import java.util.Locale

@HiltViewModel
class SupportViewModel @Inject constructor(
    val userCacheController: FileRepository,
    val supportRepository: SupportRepository,
    @ApplicationContext val context: Context
) : ViewModel() {

    /**
     * Before loadSupportUser runs, the state shows a user who is not subscribed and not
     * authorised, with the primary screen state.
     */
    val _state = MutableStateFlow(
        SupportScreenData(
            user = SupportProfileData(isSubscribed = false),
            isAuthorised = false,
            screenState = ColorStateVariant.primary
        )
    )
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            loadSupportUser(this@SupportViewModel)
        }
    }

    // Appends device and app details to the support message.
    fun formatMessage(message: String): String {
        // Only the first character is capitalised, using the default locale; for example,
        // "samsung" becomes "Samsung", and an empty brand stays empty.
        val brand = Build.BRAND.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val device = "$brand ${Build.MODEL}"
        // A missing release value becomes empty text instead of "null".
        val release = Build.VERSION.RELEASE ?: ""
        // For message "Hi" the result is "Hi", a blank line, and then the Model, Android and App
        // Version lines; the version is fixed text here.
        return message + "\n\nModel: " + device + "\nAndroid: " + release + "\nApp Version: 7.3.3"
    }

    /** Screen events: the message was sent (DefaultColorState) or an error to show. */
    val lifecycleFlow = MutableSharedFlow<ConfigService>()

    /** Takes what the user typed into the form. */
    fun updateUser(user: SupportProfileData) {
        // update applies the copy atomically, so a concurrent change to the other fields is not
        // overwritten.
        _state.update { it.copy(user = user) }
    }

    fun send() {
        // Each call launches a separate coroutine.
        viewModelScope.launch { sendSupport(this@SupportViewModel) }
    }
}
