/*
 * Holds a yearly-plan test and a shared cache slot for the visibility icon's vector. matchesFilter
 * is true for exactly the two yearly ProductType2 values and false for every other.
 */
package helpers

import androidx.compose.ui.graphics.vector.ImageVector
import app.data.ProductType2

object RequestHelper {
    /** The yearly plans, which the paywall lists beside the monthly ones. */
    fun matchesFilter(type: ProductType2): Boolean = type == ProductType2.Annual || type == ProductType2.AnnualMulti

    /** The visibility icon's vector, built once by its first drawing (VisibilityIconContent). */
    @JvmField
    var visibilityIcon: ImageVector? = null
}
