package G

// Invented names of the decompiled code for Compose foundation layout types (see /work/tools/UI_SHIMS.md).
typealias a0_2 = androidx.compose.foundation.layout.RowScope

/** PaddingValues(start, top, end, bottom), in dp */
fun T(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    uishims.paddingValues(start, top, end, bottom)
