/*
 * Fills an H.i list scope with up to three product sections (available, done, then active) and
 * always ends with a spacing item sized by bottomSpacing. Each section makes one A0.b_2.r header
 * call and one lazyListScope.d call that carries the list size, a null, an E0.X_2 object and the
 * item content. onProductClick goes into the item content of every section, and enabled goes only
 * into the done section's content.
 */
package app.challenges

import com.torvitor.android.data.source.newtwork.response.Product
import addtoplaylist.state.PlaylistListContent
import app.ui.ComposableLambdaWrapper
import H.d
import sections.DoneProductsContent
import spacing.SpacingContent

class ChallengesListLambda(
    val availableProducts: List<Product>?,
    val doneProducts: List<Product>?,
    val activeProducts: List<Product>?,
    val onProductClick: (Product) -> Unit,
    val enabled: Boolean,
    val bottomSpacing: Float
) : Function1<H.i, Unit> {
    override operator fun invoke(lazyListScope: H.i) {
        // A null list and an empty list are skipped the same way, so a section never emits a
        // header without items.
        if (!availableProducts.isNullOrEmpty()) {
            A0.b_2.r(lazyListScope, Flags.availableHeader)
            lazyListScope.d(
                availableProducts.size,
                null,
                E0.X_2(15, availableProducts),
                d0.a_2(
                    PlaylistListContent(5, availableProducts, onProductClick),
                    true,
                    -632812321
                )
            )
        }

        // This header is built from ComposableLambdaWrapper, whereas the other two sections use
        // fixed Flags headers.
        if (!doneProducts.isNullOrEmpty()) {
            A0.b_2.r(
                lazyListScope,
                d0.a_2(ComposableLambdaWrapper(3, availableProducts), true, 1684363279)
            )
            lazyListScope.d(
                doneProducts.size,
                null,
                E0.X_2(16, doneProducts),
                d0.a_2(
                    DoneProductsContent(doneProducts, enabled, onProductClick, 1),
                    true,
                    -632812321
                )
            )
        }

        if (!activeProducts.isNullOrEmpty()) {
            A0.b_2.r(lazyListScope, Flags.activeHeader)
            lazyListScope.d(
                activeProducts.size,
                null,
                E0.X_2(14, activeProducts),
                d0.a_2(
                    PlaylistListContent(4, activeProducts, onProductClick),
                    true,
                    -632812321
                )
            )
        }

        // Runs even when all three lists are null or empty, so the trailing spacing item is always
        // emitted.
        A0.b_2.r(
            lazyListScope,
            d0.a_2(SpacingContent(2, bottomSpacing), true, 1262169021)
        )
    }
}
