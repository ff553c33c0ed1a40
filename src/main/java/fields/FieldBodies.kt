/*
 * Draws the Material layouts that FieldFunctions runs inside its restart groups, under the Java
 * class name FieldBodies that those wrappers call. Each composable shows only what its arguments
 * say on each recomposition and passes every tap back through the callbacks it was given. The only
 * side effect is the search field's focus request. Optional text, such as a date, subtitle or
 * search text, is checked for emptiness to choose what is drawn.
 */
@file:JvmName("FieldBodies")

package fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import widgets.TrailingArrow
import androidx.compose.ui.focus.focusRequester
import app.compose.TextFieldLambda
import app.compose.ToggleInvoker

// The bodies of the composables in FieldFunctions.

/** [text] and the switch, the row turning the switch over when tapped (ToggleInvoker). */
@Composable
fun switchRow(text: String, checked: Boolean, modifier: Modifier, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Built from the current checked on every composition, so a tap works from the value as last
    // drawn rather than a stale one.
    val toggle = ToggleInvoker(onCheckedChange, checked)
    // With enabled false the row ignores taps, and the switch below receives the same flag.
    Row(
        modifier.fillMaxWidth().clickable(enabled) { toggle.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 takes all leftover width, which pushes the switch to the row's end.
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
        TextFieldLambda(onCheckedChange, checked, enabled).invoke(currentComposer, 0)
    }
}

/** The search field of FieldFunctions.inputField. */
@Composable
fun searchField(
    text: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    focusRequester: androidx.compose.ui.focus.FocusRequester?,
    modifier: Modifier,
    placeholder: String,
    maxLength: Int,
    onClear: () -> Unit,
) {
    // The change is passed on only when maxLength is 0 or less (no limit) or the new text fits;
    // with maxLength 5, an edit producing "abcdef" is dropped whole and the field keeps its
    // previous text.
    androidx.compose.material.OutlinedTextField(
        text,
        { if (maxLength <= 0 || it.length <= maxLength) onValueChange(it) },
        if (focusRequester != null) modifier.focusRequester(focusRequester) else modifier,
        placeholder = { Text(placeholder) },
        trailingIcon = if (text.isEmpty()) null else ({
            // Offered only while there is text; an empty field has no trailing icon at all.
            androidx.compose.material.IconButton(onClear) {
                androidx.compose.material.Icon(androidx.compose.ui.res.painterResource(com.torvitor.android.R.drawable.ic_clear), null)
            }
        }),
        singleLine = true,
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Search),
        keyboardActions = androidx.compose.foundation.text.KeyboardActions(onSearch = { onSearch() }),
    )
    // Keyed on the requester, so focus is asked for once when the field enters composition, and
    // again only if a different requester is passed. It needs the focusRequester modifier applied
    // above.
    if (focusRequester != null) androidx.compose.runtime.LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
}

/** The date field of dates.DateFieldKt: the date (or the placeholder), a tap to pick, a clear button. */
@Composable
fun dateField(text: String, placeholder: String, modifier: Modifier, onClick: () -> Unit, onClear: () -> Unit) {
    // The whole row opens the picker, while the clear button below takes its own taps.
    Row(modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // An empty date shows the placeholder instead.
        Text(text.ifEmpty { placeholder }, Modifier.weight(1f), style = MaterialTheme.typography.body1)
        // The clear button appears only while a date is set.
        if (text.isNotEmpty()) {
            androidx.compose.material.IconButton(onClear) {
                androidx.compose.material.Icon(androidx.compose.ui.res.painterResource(com.torvitor.android.R.drawable.ic_clear), null)
            }
        }
    }
}

/** The list row of FieldFunctions.buttonRow. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun listRow(
    title: String,
    onClick: (Any) -> Unit,
    onLongClick: () -> Unit,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
    modifier: Modifier,
    subtitle: String,
    maxLines: Int,
    onSecondaryClick: () -> Unit,
) {
    // The clickable comes before the start padding, so the tap area and its ripple also cover the
    // 20dp inset. The tap passes the title to onClick.
    Row(
        modifier.fillMaxWidth().focusRequester(focusRequester)
            .combinedClickable(onLongClick = onLongClick) { onClick(title) }
            .padding(start = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 leaves just enough room for the arrow button at the end.
        Column(Modifier.weight(1f).padding(vertical = 16.dp)) {
            Text(title, style = MaterialTheme.typography.body1)
            // An empty subtitle draws no second line; a long one is cut with an ellipsis after
            // maxLines.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body2)
            }
        }
        // The arrow is a separate tap target: it calls onSecondaryClick, never onClick.
        androidx.compose.material.IconButton(onSecondaryClick) { TrailingArrow() }
    }
}

/** The header of FieldFunctions.DefaultImageHeader: the close image at the row's end (the icon button piece), a tap on it calls [onClick]. */
@Composable
fun closeHeader(modifier: Modifier, onClick: () -> Unit) {
    // End arrangement places the close button at the trailing edge, which is the left edge in
    // right-to-left layouts.
    Row(modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End) {
        app.routes.IconButtonPiece(com.torvitor.android.R.drawable.ic_close, onClick)
    }
}
