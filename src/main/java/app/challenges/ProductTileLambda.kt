/*
 * Renders one product tile by passing its captured name, icon, position, click callback and
 * modifier on to ProductViews.ProductItem.
 */
package app.challenges

import V.r_2
import components.ProductViews

class ProductTileLambda(
    val productName: String,
    val iconUrl: String,
    val index: Int,
    val total: Int,
    val onClick: () -> Unit,
    val modifier: h0.p_2,
    val changed: Int
) : Function2<r_2, Int, Unit> {
    override fun invoke(composer: r_2, changed: Int) {
        // Uses the constructor's changed value, not the invoke parameter it shadows, ORed with 1
        // before V.e_2.b0 transforms it.
        val b = V.e_2.b0(this.changed or 1)

        ProductViews.ProductItem(
            productName,
            iconUrl,
            index,
            total,
            onClick,
            modifier,
            composer,
            b
        )
    }
}
