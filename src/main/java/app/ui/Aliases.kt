package app.ui

import androidx.compose.runtime.Composer

// Invented names of the decompiled code for Compose UI types.

typealias Modifier2 = androidx.compose.ui.Modifier
typealias VerticalAlignment = androidx.compose.ui.Alignment.Vertical

/** The empty Modifier under the decompiled code's invented name. */
object ModifierCompanion {
    val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Alignment's constants under the decompiled code's invented names. */
object Alignment {
    val center: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.Center
    val centerVertically: androidx.compose.ui.Alignment.Vertical = androidx.compose.ui.Alignment.CenterVertically
}

/** ComposedModifierKt under the decompiled code's invented name. */
object ComposedModifiers {
    /** materializeModifier: resolves composed modifiers for a layout node */
    fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        h0.a_2.d(composer, modifier)
}
