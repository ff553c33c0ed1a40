/*
 * Plain composables for a webinar card, a player button, a plan option, a registration footer and
 * a single-choice option. Each takes its selection or busy state from the caller and reports taps
 * through a callback, keeping no state of its own. A selected item shows either through a filled
 * radio button or through the theme's primary colour.
 */
package app.category

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.data.Webinar
import app.mediaplayer.FileItemState
import app.subscription.SubscriptionProductState
import com.torvitor.android.R
import q6.SelectOption
import java.text.DateFormat
import java.util.Date

// The composables that ScreenContentLambda restarts, written from its call (G7.ContentComponents,
// F8.OptionComponents, B_2.n, w7.SelectableOptionKt): each is the plainest form its parameters
// imply; no screen of the tree draws them.

/** A webinar's card: its title and date, outlined in the primary colour when selected; a tap calls onClick. */
@Composable
fun WebinarItemBody(webinar: Webinar, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // A selected card gets a primary-coloured 1 dp border; the others use the outline colour.
    val border = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline
    // clickable sits on the card's own modifier, so the whole card, padding included, is tappable.
    OutlinedCard(modifier.fillMaxWidth().clickable(onClick = onClick), RoundedCornerShape(12.dp), border = BorderStroke(1.dp, border)) {
        Column(Modifier.padding(12.dp)) {
            Text(webinar.title, style = MaterialTheme.typography.titleMedium)
            // The date is read as seconds. Multiplying by 1000L gives milliseconds in Long
            // arithmetic, so 90 seconds becomes 90_000, and the default locale's date style
            // formats the result.
            Text(DateFormat.getDateInstance().format(Date(webinar.date * 1000L)), style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The play button of a player state (its icon); a tap hands the state to onAction. Selected, it shows in the primary colour. */
@Composable
fun PlayerPanelBody(selected: Boolean, state: FileItemState, modifier: Modifier, onAction: (Any?) -> Unit) {
    // onAction receives the state object itself, not an index or an id.
    IconButton(onClick = { onAction(state) }, modifier) {
        // The icon has no content description; only its tint shows selection.
        Icon(painterResource(state.iconRes), null, tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface)
    }
}

/** A plan to choose: its radio button, name and yearly price; a tap calls onClick. */
@Composable
fun OptionItemBody(option: SubscriptionProductState, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The row and its radio button call the same onClick.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Column {
            Text(option.productName, style = MaterialTheme.typography.titleSmall)
            Text(option.annualPrice, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Under a registration form: the way to sign in instead, or a progress indicator while busy. The
 * form's events (onEvent) go to its fields, which this plain form does not draw.
 */
@Composable
fun RegisterFooterBody(busy: Boolean, onEvent: (Any?) -> Unit, onLoginClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // While busy, the progress indicator replaces the sign-in button, so the button cannot be
        // tapped until busy turns false.
        if (busy) CircularProgressIndicator() else TextButton(onClick = onLoginClick) { Text(stringResource(R.string.button_log_in)) }
    }
}

/** An option of a single-choice list: its radio button and label; a tap hands the option to onSelect. */
@Composable
fun SelectableOptionBody(option: SelectOption, selected: Boolean, modifier: Modifier, onSelect: (Any?) -> Unit) {
    // The row and the radio button both pass the option itself to onSelect, so the caller alone
    // decides which option becomes selected.
    Row(modifier.fillMaxWidth().clickable { onSelect(option) }, verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = { onSelect(option) })
        Text(option.label)
    }
}
