/*
 * Compose lambda that shows the given items as a CategoryList when kind is 0 and as a StoryList
 * otherwise, forwarding the modifier, the selection callback and the flags with bit 0 set.
 */
package app.category

import androidx.compose.runtime.Composer
import V.e_2.b0 as updateChangedFlags
import androidx.compose.ui.Modifier
import categorylist.CategoryList
import storylist.StoryList

internal class ListContentLambda(
    private val flags: Int,
    private val kind: Int,
    private val modifier: Modifier,
    private val items: List<*>,
    private val onSelect: Function1<*, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> CategoryList(items, modifier, onSelect, composer, updateChangedFlags(flags or 1))
            else -> StoryList(items, modifier, onSelect, composer, updateChangedFlags(flags or 1))
        }
    }
}
