package H2

// Invented names of the decompiled code for media3-cast types.
typealias j_2 = androidx.media3.cast.CastPlayer
