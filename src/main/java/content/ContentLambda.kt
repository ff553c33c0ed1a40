/*
 * Draws a chip's label and icon as a composable block that skips when nothing changed.
 */
package content

import androidx.compose.runtime.Composer

/** A chip's content (ChipComponents.Chip): its label over its icon; the tree builds kind 2 only, ChipLabelAndIcon. */
class ContentLambda(
    val label: d0.a_2?,
    val kind: Int,
    val icon: kotlin.jvm.functions.Function2<Composer, Int, Unit>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Low bits equal to 2 mean the caller's flags say nothing changed, so with the composer
        // skipping the whole group is skipped. Changed 0 or 3 always draws.
        if (((changed as Number).toInt() and 3) == 2 && c.skipping) c.skipToGroupEnd() else app.compose.ChipComponents.ChipLabelAndIcon(label, icon, c, 0)
        return Unit
    }
}
