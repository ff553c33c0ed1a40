package app.navigation

import androidx.navigation.NavOptionsBuilder
import app.ui.color.NavigateWithArgument

/** The decompiled code's holder of the download list's event (as app.category's names it). */
object FieldFunctions {
    /** The downloads of category [id]. */
    fun downloadCategoryEvent(id: Int, name: String, options: (NavOptionsBuilder) -> Unit): NavigateWithArgument =
        app.category.FieldFunctions.categoryEvent(id, name, options)
}
