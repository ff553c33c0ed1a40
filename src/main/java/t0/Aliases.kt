package t0

// Invented names of the decompiled code for Compose graphics types (mapped as V/Aliases.kt describes).
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
