package G

// Invented names of the decompiled code for Compose foundation layout types (see /work/tools/UI_SHIMS.md).
typealias a0_2 = androidx.compose.foundation.layout.RowScope
