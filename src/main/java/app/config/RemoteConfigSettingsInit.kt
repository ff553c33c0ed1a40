package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * The Remote Config settings block; kind 13 is the only one the app uses (the same block as
 * app.home.NavigationAction's kind 13): fetched values are kept for an hour.
 */
class RemoteConfigSettingsInit(val kind: Int) : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = 3600L
    }
}
