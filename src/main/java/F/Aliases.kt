package F

// Invented names of the decompiled code for Compose foundation interaction types (mapped as V/Aliases.kt describes).
typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource
