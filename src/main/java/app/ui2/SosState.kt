/*
 * Immutable pair of an optional Category and an optional list of Product values.
 */
package app.ui2

import com.torvitor.android.data.source.newtwork.response.Category
import com.torvitor.android.data.source.newtwork.response.Product

data class SosState(
    val category: Category?,
    val products: List<Product>?,
)
