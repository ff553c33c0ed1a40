/*
 * Draws one row of a lazy list of choices as a Function4 that LazyColumn's indexed items can call
 * with scope, index, composer and flags. Kind 0 compares each value with current and wraps the tap
 * in a ClickAction. Any other kind compares the value with current's theme, so current must then
 * be an OptionsViewState, and the tap calls onSelect with the value directly.
 */
package app.language

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.selection.ClickAction
import androidx.compose.runtime.currentComposer
import language.LanguageRow
import options.Option
import options.OptionsViewState
import uishims.compose

/**
 * A row of a list of choices (declared nowhere; written from its caller,
 * addtoplaylist.state.ComposeEventLambda: kind 0 the languages of its kind 13, kind 1 the themes of
 * its kind 17): choice `index` of [values] by its label, marked when it is [current] (the current
 * language, or the theme state's theme); a tap hands it to [onSelect], a language only while it is
 * not the current one (the language screen's ClickAction kind 1), in the first commit's LanguageRow.
 */
@Suppress("UNCHECKED_CAST")
class ItemListContent(
    val values: Array<*>,
    val current: Any?,
    val onSelect: Function1<*, *>,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // An index outside values throws, so the caller's item count must equal values.size.
        val value = values[index]
        // For any kind but 0, a current that is not an OptionsViewState throws ClassCastException
        // here.
        val selected = if (kind == 0) value == current else value == (current as OptionsViewState).theme
        // For kind 0, a value that is not a Language fails this cast.
        val select = if (kind == 0) ClickAction(selected, onSelect as (Any?) -> Unit, value as Language, 1) else { { (onSelect as (Any?) -> Unit)(value) } }
        composer.compose {
            // A language's row is the first commit's LanguageRow (app.category.CategoryItemContent kind 2).
            if (value is Language) {
                // The row type follows the value itself, not kind, so a Language shows as a
                // LanguageRow under any kind.
                LanguageRow(0, currentComposer, Modifier, stringResource(value.label), value.tag, select, selected)
            } else {
                // The whole row and its radio button both run select, so a tap anywhere picks the
                // choice. For example, with three options, index 2 is marked when it equals the
                // theme.
                Row(Modifier.fillMaxWidth().clickable(onClick = select).padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = selected, onClick = select)
                    // A value that is not a Language must be an Option here, or this cast throws.
                    Text(stringResource((value as Option).label), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
