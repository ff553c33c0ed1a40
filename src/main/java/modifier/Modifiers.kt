/*
 * Gives Java static access to the empty Modifier, common alignments, and materialize, which
 * resolves composed modifiers against a composer.
 */
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Invented names of app/ui/support/UiUtils.kt for Compose UI's modifiers and alignments.
typealias UiModifier = Modifier

object ModifierRoot {
    @JvmField
    val instance: Modifier = Modifier
}

object Alignments {
    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val topStart: Alignment = Alignment.TopStart

    /**
     * start and centerHorizontally are horizontal-only alignments for columns, and
     * centerVertically is vertical-only for rows.
     */
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}

/**
 * Null is treated as the empty Modifier, so callers may pass null and still get a materialized
 * chain.
 */
object ModifierMaterializer {
    /** composer.materialize(modifier) */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier?): Modifier = composer.materialize(modifier ?: Modifier)
}
