package G

// Invented name of the decompiled code for a scaffold's content padding (see V/Aliases.kt).
typealias S_2 = androidx.compose.foundation.layout.PaddingValues
