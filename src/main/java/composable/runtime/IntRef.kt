/*
 * Holds one mutable Int, printed with its identity hash in hexadecimal.
 */
package composable.runtime

internal class IntRef(var element: Int) {
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
