package datedtitle

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.category.CategoryItemRows

/** A title with its date, coloured when selected, which app.category.CategoryItemContent kind 1 restarts. */
fun DatedTitleRow(changed: Int, composer: Composer, modifier: Modifier, title: String, date: String, onClick: () -> Unit, selected: Boolean) =
    CategoryItemRows.datedTitleRow(changed, composer, modifier, title, date, onClick, selected)
