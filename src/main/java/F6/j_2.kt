/*
 * Button-row content that ignores its scope and draws the captured content.
 */
package F6

import androidx.compose.runtime.Composer

/**
 * The label of a button as its content, a lambda of the button's row scope (app.compose.DareButtonContent):
 * [content] drawn whatever the scope; the tree builds kind 0 only.
 */
class j_2(val kind: Int, val content: d0.a_2) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Skips only when the bits under 0x11 equal exactly 16 and the composer reports skipping.
        // Changed 16 may skip, while 17 always redraws with a 0 mask.
        if (((changed as Number).toInt() and 0x11) == 16 && c.skipping) c.skipToGroupEnd() else content.invoke(c, 0)
        return Unit
    }
}
