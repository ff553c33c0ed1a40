/*
 * Three small composables for one screen: a centered title from the app_name string, a centered
 * hint from the swipe_delete string set 32 dp lower, and a footer row on a rounded gradient
 * background. All text uses the onSurface color of the current MaterialTheme and comes from string
 * resources, so it follows the device locale.
 */
package app.ui.content2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTypography
import app.util7.BackgroundGradients as ComposableFunctionsC
import com.torvitor.android.R

@Composable
fun TitleContent() {
    val defaultTitle = stringResource(R.string.app_name)

    // fillMaxWidth lets TextAlign.Center center the text across the full width rather than within
    // the text's own bounds.
    Text(
        text = defaultTitle,
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        style = AppTypography.captionStyle(MaterialTheme.typography),
    )
}

@Composable
fun ActionContent() {
    val tip = stringResource(R.string.swipe_delete)
    Text(
        text = tip,
        modifier = androidx.compose.ui.Modifier
            .padding(top = 32.dp)
            .fillMaxWidth(),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Center,
        style = AppTypography.labelLargeStyle(MaterialTheme.typography)
    )
}

@Composable
fun FooterContent() {
    // background is applied before padding, so the gradient in its 20 dp rounded shape covers the
    // padded area and the padding keeps the content inside that colored area.
    Row(
        androidx.compose.ui.Modifier
            .background(ComposableFunctionsC.getBackgroundGradient(), RoundedCornerShape(20.dp))
            .padding(start = 18.dp, top = 16.dp, end = 20.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the column all the width left after the trailing icon is measured,
        // which pushes the icon to the right edge.
        Column(androidx.compose.ui.Modifier.weight(1f)) {
            // With softWrap off and overflow Visible, a long author string stays on one line and
            // may draw past the column bounds rather than being cut.
            Text(
                text = stringResource(R.string.author),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            Image(
                painterResource(R.drawable.flag_kz),
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.padding(top = 5.dp),
            )
        }
        Image(
            painterResource(R.drawable.apple_touch_icon),
            contentDescription = null,
        )
    }

}
