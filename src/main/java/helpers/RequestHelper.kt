package helpers

import app.data.ProductType2

object RequestHelper {
    /** The yearly plans, which the paywall lists beside the monthly ones. */
    fun matchesFilter(type: ProductType2): Boolean = type == ProductType2.Annual || type == ProductType2.AnnualMulti
}
