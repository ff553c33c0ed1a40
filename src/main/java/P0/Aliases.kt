package P0

// Invented names of the decompiled code for Compose text types (see /work/tools/UI_SHIMS.md).
typealias J_2 = androidx.compose.ui.text.TextStyle
