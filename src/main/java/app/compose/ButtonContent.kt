/*
 * Renders one of three button-label pieces chosen by the index fixed at construction: a
 * transparent divider for 0, a label tinted with the theme's primary color for 1, and a centered
 * label that wraps its width for every other index. Both text branches use ButtonTheme.labelLarge.
 */
package app.compose

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.material.ButtonTheme

/**
 * The index is the only state, so an instance draws the same branch on every recomposition.
 */
class ButtonContent(
    private val index: Int,
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (index) {
            0 -> {
                TabRowDefaults.Divider(
                    color = Color.Transparent,
                )
            }
            1 -> {
                Text(
                    text = stringResource(2131886490),
                    color = ColorTheme.current.primary(),
                    style = ButtonTheme.labelLarge,
                )
            }
            else -> {
                // Negative indices and any value above 1 also end up here.
                Text(
                    text = stringResource(2131886213),
                    modifier = Modifier.wrapContentWidth(),
                    textAlign = TextAlign.Center,
                    style = ButtonTheme.labelLarge,
                )
            }
        }
    }
}
