package language

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.category.CategoryItemRows

/** A language to choose (its name and code), which app.category.CategoryItemContent kind 2 restarts; the language screen draws its rows with it. */
fun LanguageRow(changed: Int, composer: Composer, modifier: Modifier, name: String, code: String, onClick: () -> Unit, selected: Boolean) =
    CategoryItemRows.languageRow(changed, composer, modifier, name, code, onClick, selected)
