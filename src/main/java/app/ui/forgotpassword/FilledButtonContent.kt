/*
 * Renders the label of a filled button as a single Text holding the reset string resource, with
 * every other text option left at zero or null.
 */
package app.ui.forgotpassword

import androidx.compose.runtime.Composer
import app.button.ButtonScope
import app.ui.layout.Text
import app.util4.getStringResource
import com.torvitor.android.R

/**
 * A function object over the button scope, composer and change flags, usable where button content
 * is expected; the scope itself is never read.
 */
object FilledButtonContent : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: ButtonScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the content as it is.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // skipToGroupEnd keeps the composer's group structure consistent when the body is not
            // re-run.
            composer.skipToGroupEnd()
            return
        }

        Text(
            text = getStringResource(R.string.reset, composer),
            modifier = null,
            color = 0,
            fontSize = 0,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = 0,
            textDecoration = null,
            textAlign = null,
            lineHeight = 0,
            overflow = 0,
            softWrap = false,
            maxLines = 0,
            minLines = 0,
            onTextLayout = null,
            style = null,
            composer = composer,
            changed = 0,
            changed1 = 0,
            default = 131070
        )
    }
}
