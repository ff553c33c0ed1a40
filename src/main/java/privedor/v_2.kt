/*
 * Supplies a fallback wherever text is empty or only whitespace.
 */
package privedor

/** The decompiled page's text helper: [text], or [fallback] where it is blank. */
object v_2 {
    fun U(text: String, fallback: String): String = text.ifBlank { fallback }
}
