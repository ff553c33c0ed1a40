package app.analytics

import app.callback.MultiCallback
import app.config.RemoteConfigSettingsInit
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Configures Firebase Remote Config: applies the settings, sets defaults from XML,
 * fetches and activates the latest config, and exposes a state flow.
 */
class RemoteConfigSetup {

    /**
     * Single shared Remote Config instance; the settings, defaults and fetch below all act on it.
     */
    val remoteConfig = Firebase.remoteConfig
    /**
     * Starts as null until the completion callback supplies a value.
     */
    val configScope = MutableStateFlow<Any?>(null)

    /** Read-only view of [configScope]. */
    val configStore = configScope.asStateFlow()

    init {
        // The settings are applied before the defaults and the fetch so both run under them.
        val configSettings = remoteConfigSettings(RemoteConfigSettingsInit(13))
        remoteConfig.setConfigSettingsAsync(configSettings)

        // XML resource holding the default values
        remoteConfig.setDefaultsAsync(2132082695)

        // The callback runs on both success and failure of fetch and activate.
        remoteConfig.fetchAndActivate().addOnCompleteListener(MultiCallback(6, this))
    }
}
