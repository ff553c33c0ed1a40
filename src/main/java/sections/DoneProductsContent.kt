/*
 * Item content for a lazy list of products. Each call draws the ChallengeTile for the product at
 * its index, using the tile content built once per instance and reused for every item.
 */
package sections

import H.itemContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import challenges.ChallengeTile
import com.torvitor.android.data.source.newtwork.response.Product
import products.isFree

/**
 * The done challenges' tiles (app.challenges.ChallengesListLambda, kind 1 of an item lambda under
 * its invented name): the challenge at the item's index, locked where [enabled] (the user's
 * subscription) is false and the challenge is not free; a click opens it.
 */
class DoneProductsContent(
    private val products: List<Product>,
    private val enabled: Boolean,
    private val onClick: (Product) -> Unit,
    private val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * A tile is locked only when enabled is false and the product is not free. With enabled false,
     * a paid product is locked and a free one is open. The list's item count must not exceed
     * products.size, or products[index] throws.
     */
    private val tile = itemContent { index -> ChallengeTile(products[index], !enabled && !products[index].isFree(), onClick) }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        tile(scope, index, composer, changed)
    }
}
