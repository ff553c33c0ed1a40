/*
 * Lazy-list item content for challenge tiles. The tile lambda is built once per instance, and each
 * invoke hands its four arguments straight to it.
 */
package addtoplaylist.state

import H.itemContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import challenges.ChallengeTile
import com.torvitor.android.data.source.newtwork.response.Product

/**
 * The tiles of the challenges' list (app.challenges.ChallengesListLambda, an R8-merged item lambda
 * under its invented name): kind 5 the challenges to start, kind 4 those under way; each item is
 * the challenge at its index, and a click opens it.
 */
class PlaylistListContent(private val kind: Int, private val products: List<Product>, private val onClick: (Product) -> Unit) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * products[index] is read only when a row composes, so the list must still hold that index
     * then.
     */
    private val tile = itemContent { index -> ChallengeTile(products[index], false, onClick) }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        tile(scope, index, composer, changed)
    }
}
