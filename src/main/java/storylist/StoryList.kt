package storylist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.category.ListContents

/** Home's success stories, a card each (app.category.ListContentLambda kind 1 restarts it); a tap hands the story to onSelect. */
fun StoryList(items: List<*>, modifier: Modifier, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
    ListContents.storyList(items, modifier, onSelect, composer, changed)
