package t0

// Invented names of the decompiled code for Compose graphics types (see /work/tools/UI_SHIMS.md).
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
