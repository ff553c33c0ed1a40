package Ha

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

// The decompiled code's name for Remote Config's settings builder.
typealias h_2 = FirebaseRemoteConfigSettings.Builder

/** minimumFetchIntervalInSeconds */
var FirebaseRemoteConfigSettings.Builder.a: Long
    get() = minimumFetchIntervalInSeconds
    set(value) { minimumFetchIntervalInSeconds = value }
