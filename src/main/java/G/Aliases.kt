package G

// Invented names of the decompiled code for Compose foundation layout types (mapped as V/Aliases.kt describes).
typealias a0_2 = androidx.compose.foundation.layout.RowScope
