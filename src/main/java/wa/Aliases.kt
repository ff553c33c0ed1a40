package wa

// Invented names of the decompiled code for media3-cast types.
typealias d_2 = androidx.media3.cast.DefaultMediaItemConverter
