/*
 * Draws a rounded card that stacks a fixed title, a caller-supplied label and a full-width OK
 * button in a centered column, and passes button taps to onClick. The column scrolls vertically,
 * so all three stay reachable when the card is shorter than its content.
 */
package app.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ActionButton
import theme.labelStyle

/**
 * The same modifier is applied to both the Surface and the inner Column, so any size or padding
 * the caller passes takes effect at both levels.
 */
@Composable
fun ActionButtonRow(label: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // wrapContentSize lets the card shrink to its content, and the 20 dp rounded shape sets the
    // card's outline.
    Surface(modifier = modifier.wrapContentSize(), shape = RoundedCornerShape(20.dp)) {
        // rememberScrollState keeps the scroll offset across recompositions, and
        // CenterHorizontally centers each child in the full-width column.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title uses the display typography and the same 24 dp side and 20 dp top padding
            // as the label and button, so their edges line up.
            Text(
                text = stringResource(2131886876),
                modifier = Modifier
                    .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displayLarge
            )
            // The caller's label sits below the title and uses the app's labelStyle.
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 24.dp, top = 20.dp, end = 24.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelStyle
            )
            // Only the button adds bottom padding, which gives the card a 24 dp bottom margin.
            ActionButton(
                onClick = { onClick() },
                modifier = Modifier
                    .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 24.dp)
                    .fillMaxWidth()
            ) {
                // The caption is the platform's own OK string, so it follows the device language.
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
