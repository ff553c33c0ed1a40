/*
 * Draws one lazy-list item as plain text, using the item's toString.
 */
package app.ui.content

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** The items of a lazy list (app.mediaplayer.ScreenActionHandler kind 5): item [index] of [items], as its text. */
class LazyContentLambda(val kind: Int, val items: List<*>) {
    @Composable
    fun Content(index: Int) {
        // An index outside items throws, and a null item shows as the text null.
        Text(items[index].toString())
    }
}
