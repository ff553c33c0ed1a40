package com.torvitor.android.ui.screen.support

import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.SupportRepository
import app.imagecache.FileRepository
import app.support.SupportProfileData
import app.support.SupportScreenData
import app.support.SupportUserLoadCoroutine
import app.ui.color.ColorStateVariant
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

@HiltViewModel
class SupportViewModel @Inject constructor(
    private val userCacheController: FileRepository,
    private val supportRepository: SupportRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _state = MutableStateFlow(
        SupportScreenData(
            profile = SupportProfileData(name = null, isSubscribed = false),
            isSending = false,
            status = ColorStateVariant.Default
        )
    )
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            SupportUserLoadCoroutine(userCacheController, _state)
        }
    }

    // Appends device and app details to the support message.
    private fun buildSupportMessage(message: String): String {
        // Only the first character is title-cased, using the default locale. For example,
        // "samsung" becomes "Samsung", and names already capitalised stay the same.
        val brand = Build.BRAND.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        val device = "$brand ${Build.MODEL}"
        // A null release becomes an empty string, so the "Android:" line is still written.
        val release = Build.VERSION.RELEASE ?: ""
        // The version text is fixed here and does not come from the installed package, so it must
        // be updated by hand.
        return message + "\n\nModel: " + device + "\nAndroid: " + release + "\nApp Version: 7.3.3"
    }
}
