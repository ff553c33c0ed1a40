/*
 * Gathers a Modifier alias, a helper that passes a composer and a modifier to h0.a_2.d, and the
 * fixed alignments of the audio player's layout.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

// Invented names of the decompiled code for Compose UI types.
typealias Modifier = androidx.compose.ui.Modifier

/** The modifier of a node being emitted, materialized in the composer (h0.a_2.d). */
object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = h0.a_2.d(composer, modifier)
}

/** The alignments of the audio player's artwork and controls (AudioPlayerVisibilityContent). */
object Alignments {
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val boxAlignment: Alignment = Alignment.TopStart
    @JvmField val imageAlignment: Alignment = Alignment.Center
    @JvmField val controlsAlignment: Alignment = Alignment.BottomCenter
    /**
     * The same value as imageAlignment, under a second name.
     */
    @JvmField val CENTER: Alignment = Alignment.Center
}
