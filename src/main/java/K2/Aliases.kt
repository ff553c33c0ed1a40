package K2

// The decompiled code's name for media3's cue group.
typealias c_2 = androidx.media3.common.text.CueGroup
