/*
 * Draws three selectable list rows. Each is a full-width Row, clickable as a whole, that calls the
 * same onClick on a tap. They differ in how selection shows: a radio button, a trailing check
 * icon, or the primary colour on both texts. The caller's modifier always comes first in each
 * chain, before the row's own fill, click and padding.
 */
package app.category

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The rows that CategoryItemContent restarts (language.LanguageRow, icontext.IconTextRow,
// datedtitle.DatedTitleRow), written from its call: two texts, a selection and a tap.

/** A language to choose: its radio button, its name and its code; a tap calls onClick. */
@Composable
fun LanguageRowBody(modifier: Modifier, name: String, code: String, onClick: () -> Unit, selected: Boolean) {
    // The radio button takes the same onClick, so tapping it or anywhere else on the row has the
    // same effect.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick)
        Text(name)
        Spacer(Modifier.width(8.dp))
        // The code sits after an 8 dp spacer, shown smaller and in the muted onSurfaceVariant
        // colour.
        Text(code, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** A title with its text under it, checked when selected (a guess from the call: no screen of the tree draws it). */
@Composable
fun IconTextRowBody(modifier: Modifier, title: String, text: String, onClick: () -> Unit, selected: Boolean) {
    // clickable comes before padding, so the 8 dp of padding lies inside the tappable area.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the texts all the width the icon leaves, which keeps the check at the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(text, style = MaterialTheme.typography.bodySmall)
        }
        // When unselected, the icon is left out rather than hidden, so no 24 dp space is reserved
        // for it.
        if (selected) Icon(Icons.Filled.Check, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
    }
}

/** A title with its date beside it, in the primary colour when selected (a guess from the call: no screen of the tree draws it). */
@Composable
fun DatedTitleRowBody(modifier: Modifier, title: String, date: String, onClick: () -> Unit, selected: Boolean) {
    // One colour serves both texts, so the title and the date change together on selection.
    val color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    Row(modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The title's weight pushes the date to the row's end.
        Text(title, Modifier.weight(1f), color = color, style = MaterialTheme.typography.titleSmall)
        Text(date, color = color, style = MaterialTheme.typography.bodySmall)
    }
}
