/*
 * Two reusable composable button bodies, each showing one localized label in the button text style
 * read from ButtonThemeKey during composition.
 */
package app.profile2

import androidx.compose.runtime.Composable
import com.torvitor.android.R
import app.layout.ButtonScope
import app.style.ButtonThemeKey
import app.style.Text
import app.style.buttonTextStyle
import app.ui.util2.stringResource

object FilledButtonContent {

    val Primary: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.action_continue), style = ButtonThemeKey.current.buttonTextStyle)
    }

    /**
     * Same shape as Primary but with the yes label; both are values rather than functions, so they
     * can be passed straight in as button content.
     */
    val Secondary: @Composable ButtonScope.() -> Unit = {
        Text(stringResource(R.string.action_yes), style = ButtonThemeKey.current.buttonTextStyle)
    }

}
