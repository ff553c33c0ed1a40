package P3

// Invented names of the decompiled code for media3-ui types.
typealias F_2 = androidx.media3.ui.PlayerView
