package icontext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.category.CategoryItemRows

/** A title with its text, checked when selected, which app.category.CategoryItemContent kind 0 restarts. */
fun IconTextRow(changed: Int, composer: Composer, modifier: Modifier, title: String, text: String, onClick: () -> Unit, selected: Boolean) =
    CategoryItemRows.iconTextRow(changed, composer, modifier, title, text, onClick, selected)
