/*
 * Names the Modifier type and the fixed alignments that category cards share, and exposes Compose
 * UI's modifier materializing to Java callers.
 */
package composeui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize

// Invented names of app/ui/CategoryComposables.kt for Compose UI's modifier and alignments.
typealias Modifier = androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
}

/** A category card's alignments: the box's content at its top start, the picture at its end, the label at its start. */
object Alignments {
    @JvmField val contentAlignment: Alignment = Alignment.TopStart
    @JvmField val imageAlignment: Alignment = Alignment.CenterEnd
    @JvmField val labelAlignment: Alignment = Alignment.CenterStart
}

/**
 * Materializing resolves composed modifier factories against the composer's current locals into
 * ordinary elements.
 */
object ModifierMaterializer {
    /** composer.materialize(modifier) */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** A modifier that may be left out, as app/ui/OnboardingContentHost.kt holds it. */
typealias OptionalModifier = androidx.compose.ui.Modifier?
