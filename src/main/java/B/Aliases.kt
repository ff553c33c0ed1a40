package B

// Invented names of the decompiled code for Compose foundation types (mapped as V/Aliases.kt describes).
typealias x_2 = androidx.compose.foundation.BorderStroke
