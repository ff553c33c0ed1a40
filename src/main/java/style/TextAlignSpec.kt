/*
 * Boxes a text alignment's int value; of passes the box's value to a1.i and returns any other
 * argument, null included, as it came.
 */
package style

/** A text alignment by its int value, as the decompiled pieces box it (`TextAlignSpec(3)` is Center). */
class TextAlignSpec(val value: Int) {
    companion object {
        /** The TextAlign that [align] stands for ([TextAlignSpec] or a TextAlign already, or null), boxed. */
        @JvmStatic
        fun of(align: Any?): Any? = if (align is TextAlignSpec) a1.i(align.value) else align
    }
}
