/*
 * Immutable holder for two category lists and two single categories, each of them nullable.
 */
package app.home

import com.torvitor.android.data.source.newtwork.response.Category

data class CategoriesState(
    val mainCategories: List<Category>?,
    val extraCategories: List<Category>?,
    val masterclassCategory: Category?,
    val wellnessCategory: Category?,
)
