/*
 * Holds the arguments for one call to CategoryRow or TintedIconButton and makes that call when
 * invoked with a composer, returning Unit.
 */
package app.profile

import app.category.CategoryRows
import app.components.IconButtons
import app.history.HistoryCategory

/**
 * Recomposition entry for a category row or a tinted icon button; [variant] selects which one.
 */
class ContentLambda2 : (Any?, Any?) -> Any? {
    @JvmField
    val variant: Int

    @JvmField
    val modifier: h0.p_2

    @JvmField
    val item: Any?

    @JvmField
    val color: Long

    /**
     * content holds onSelect for a category row or onClick for an icon button, and item holds the
     * category or the icon, so invoke casts both according to variant.
     */
    @JvmField
    val content: Function<*>

    @JvmField
    val changed: Int

    /**
     * This constructor sets variant 1, the TintedIconButton branch; the other constructor sets
     * variant 0.
     */
    constructor(modifier: h0.p_2, icon: Q2.a_2, color: Long, onClick: Function0<*>, changed: Int) {
        variant = 1
        this.modifier = modifier
        item = icon
        this.color = color
        content = onClick
        this.changed = changed
    }

    constructor(category: HistoryCategory, color: Long, modifier: h0.p_2, onSelect: Function2<*, *, *>, changed: Int) {
        variant = 0
        item = category
        this.color = color
        this.modifier = modifier
        content = onSelect
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o as V.r_2
                o1 as Int
                val category = item as HistoryCategory
                // The lowest bit is set on the stored flags before V.e_2.b0 takes them, so changed
                // 6 becomes 7 and changed 7 stays 7. The int passed to invoke is cast but not
                // otherwise used.
                val updatedChanged = V.e_2.b0(changed or 1)
                val modifier = this.modifier
                val onSelect = content as Function2<Any?, Any?, Any?>
                CategoryRows.CategoryRow(category, color, modifier, onSelect, composer, updatedChanged)
                return Unit
            }
            else -> {
                val composer = o as V.r_2
                o1 as Int
                val updatedChanged = V.e_2.b0(changed or 1)
                val color = this.color
                val onClick = content as Function0<Any?>
                IconButtons.TintedIconButton(modifier, item as Q2.a_2, color, onClick, composer, updatedChanged)
                return Unit
            }
        }
    }
}
