package categorylist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.category.ListContents

/** Home's categories, a card each (app.category.ListContentLambda kind 0 restarts it); a tap hands the category to onSelect. */
fun CategoryList(items: List<*>, modifier: Modifier, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
    ListContents.categoryList(items, modifier, onSelect, composer, changed)
