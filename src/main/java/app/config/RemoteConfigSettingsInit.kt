package app.config

import app.home.NavigationAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The Remote Config settings block: app.home.NavigationAction's kind 13 (fetched values are kept
 * for an hour).
 */
fun RemoteConfigSettingsInit(kind: Int): (FirebaseRemoteConfigSettings.Builder) -> Unit = { NavigationAction(kind)(it) }
