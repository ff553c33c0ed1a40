package android.support.v4.media.session

// The decompiled code's invented name for androidx.media's session class (media-compat, on the build).
typealias u_2 = MediaSessionCompat
