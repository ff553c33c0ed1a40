package app.ui.sort

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import items.SortableItem
import java.util.Comparator

/**
 * Comparator with two orderings, selected by [kind]:
 * 0. MaterialButtons by their [MaterialButton.W] flag, then pressed state (isPressed),
 *    then order in the [MaterialButtonToggleGroup] given as [target];
 * otherwise, items by the string form of the selector given as [target].
 */
class ButtonOrderComparator(private val kind: Int, private val target: Any) : Comparator<Any?> {
    /**
     * Both arguments must be the same type for the chosen kind, or the casts throw
     * ClassCastException; nulls are not accepted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            0 -> {
                val button1 = first as MaterialButton
                val button2 = second as MaterialButton
                // First, compare by the W flag
                val orderComparison = button1.W.compareTo(button2.W)
                if (orderComparison != 0) return orderComparison

                // Second, compare by pressed state (isPressed)
                val checkedComparison = button1.isPressed.compareTo(button2.isPressed)
                if (checkedComparison != 0) return checkedComparison

                // Finally, compare by their position in MaterialButtonToggleGroup
                val group = target as MaterialButtonToggleGroup
                // indexOfChild gives -1 for a button outside the group, so such buttons sort
                // before all members.
                val index1 = group.indexOfChild(button1)
                val index2 = group.indexOfChild(button2)
                return index1.compareTo(index2)
            }
            else -> {
                val item1 = first as SortableItem
                val selector = target as Function1<SortableItem, Any>
                // Keys are compared as strings, so numeric keys order lexically; for example "10"
                // comes before "9".
                val key1 = selector(item1).toString()
                val item2 = second as SortableItem
                return cc.a_2.a(key1, selector(item2).toString())
            }
        }
    }
}
