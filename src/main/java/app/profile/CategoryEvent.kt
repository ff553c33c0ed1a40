/*
 * Profile event carrying the id and name of one category.
 */
package app.profile

class CategoryEvent(
    val categoryId: Int,
    val categoryName: String
) : DaresService()
