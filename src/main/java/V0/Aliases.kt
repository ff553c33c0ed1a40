package V0

// Invented names of the decompiled code for Compose text input types (mapped as V/Aliases.kt describes).
typealias K_2 = androidx.compose.ui.text.input.VisualTransformation
