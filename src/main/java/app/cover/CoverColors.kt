/*
 * Paints a view from a cover's colours: applyColors sets only the background colour int and leaves
 * the view's content alone.
 */
package app.cover

import android.view.View

/** The colours taken from a cover: the background drawn behind it. */
class CoverColors(@JvmField val background: Int)

/** Applies a cover's colours to the view that shows it. */
class CoverColorHelper {
    fun applyColors(view: View, colors: CoverColors) = view.setBackgroundColor(colors.background)
}
