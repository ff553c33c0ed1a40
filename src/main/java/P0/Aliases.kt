package P0

// Invented names of the decompiled code for Compose text types (mapped as V/Aliases.kt describes).
typealias J_2 = androidx.compose.ui.text.TextStyle
