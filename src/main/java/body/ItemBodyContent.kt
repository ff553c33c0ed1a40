/*
 * Lets a list item's body be called as a two-argument composable function, handing both arguments
 * straight to body.
 */
package body

import androidx.compose.runtime.internal.ComposableLambda
import entry.ListEntry

/** A list item's body (app.main.ScreenContentBuilder kind 1): draws [body]. */
class ItemBodyContent(val active: Boolean, val entry: ListEntry, val body: ComposableLambda) : Function2<V.r_2, Int, Unit> {
    override fun invoke(composer: V.r_2, changed: Int) {
        body.invoke(composer, changed)
    }
}
