/*
 * Redraws one of two text composables with the same value, modifier and callback:
 * SelectableTextItem for switchId 0 and QuoteItem for any other id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.files

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.quote.QuoteItem
import app.ui.util2.SelectableTextItem

 class SearchBarLambda(
    val value: String,
    val modifier: Modifier,
    val onValueChange: (String) -> Unit,
    val changed: Int,
    val switchId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, integer: Int) {
        // Setting the lowest bit turns 4 into 5 and forces the restarted call to run; the Int
        // passed to invoke is not read.
        val updateChangedFlags = updateChangedFlags(changed or 1)


        when (switchId) {
            0 -> SelectableTextItem(
                value,
                modifier,
                onValueChange,
                composer,
                updateChangedFlags
            )

            else -> QuoteItem(value,modifier, onValueChange,composer,  updateChangedFlags)

        }

    }
}
