package app.ui.tabs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.TabRowLambda

/** A row of [titles], the one at [selectedIndex] marked (app.files.RecomposeLambda kind 1's call): the chip row [TabRowLambda] draws. */
fun TabRowContent(titles: List<String>, selectedIndex: Int, modifier: Modifier, onClick: (Int) -> Unit, composer: Composer, changed: Int) =
    TabRowLambda(selectedIndex, titles, onClick).invoke(composer, 0)
