package m0

import androidx.compose.ui.focus.FocusState

// Invented names of the decompiled code for Compose UI focus types (mapped as V/Aliases.kt describes).
typealias q_2 = FocusState

/** FocusState.isFocused */
fun FocusState.a(): Boolean = isFocused
