/*
 * Renders one of three row composables for a category entry as a Compose lambda, passing the
 * stored texts, selection state, modifier and click handler through, with kind choosing the row.
 */
package app.category

import androidx.compose.runtime.Composer
import V.e_2.b0 as updateChangedFlags
import androidx.compose.ui.Modifier
import datedtitle.DatedTitleRow
import icontext.IconTextRow
import language.LanguageRow

/**
 * Lambda wrapper that renders one of three row composables, chosen by kind.
 */
internal class CategoryItemContent(
    private val primaryText: String,
    private val secondaryText: String,
    private val selected: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Secondary constructor takes modifier before selected and fixes kind at 2, which selects
     * LanguageRow.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        modifier: Modifier,
        selected: Boolean,
        onClick: () -> Unit,
        flags: Int,
    ) : this(primaryText, secondaryText, selected, modifier, onClick, flags, 2)

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 gives IconTextRow, 1 gives DatedTitleRow and any other value LanguageRow; each
        // row receives flags with bit 0 set.
        when (kind) {
            0 -> IconTextRow(updateChangedFlags(flags or 1), composer, modifier, primaryText, secondaryText, onClick, selected)
            1 -> DatedTitleRow(updateChangedFlags(flags or 1), composer, modifier, primaryText, secondaryText, onClick, selected)
            else -> LanguageRow(updateChangedFlags(flags or 1), composer, modifier, primaryText, secondaryText, onClick, selected)
        }
    }
}
