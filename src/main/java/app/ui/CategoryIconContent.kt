package app.ui

import androidx.compose.runtime.Composer
import com.torvitor.android.data.source.newtwork.response.Category

/**
 * A category card's content, the category's icon label: kind 1 of the R8-merged
 * app/mediaplayer/ContentLambda.kt, which stays out (its other kinds are the player's), so
 * CategoryComposables.kt names this under its name until that class is in.
 */
class CategoryIconContent(val kind: Int, val data: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val category = data as Category
            IconLabel(category.name, category.imageUrl, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
