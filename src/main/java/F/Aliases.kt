package F

// Invented names of the decompiled code for Compose foundation interaction types (see /work/tools/UI_SHIMS.md).
typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
