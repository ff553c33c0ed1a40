/*
 * Builds the challenges list content and tiles, and defines the screen's click and effect lambdas.
 * ChallengeListContent packs the three product lists, the click handler, showAll and bottomSpacing
 * into a ChallengesListLambda. Tiles draw a product's progress with an optional lock.
 * RefreshEffect runs the challenge loading coroutine in the effect's scope, while
 * InitialLoadEffect and DefaultClickHandler do nothing.
 */
package challenges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.challenges.ChallengesListLambda
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import components.ProductViews
import kotlinx.coroutines.CoroutineScope

/**
 * The challenges' list (UiUtils.renderChallengesList) under its invented name: the first commit's
 * app.challenges.ChallengesListLambda, which lays out the sections to start, done and under way.
 */
@Suppress("UNCHECKED_CAST")
fun ChallengeListContent(
    topItems: List<Product>?,
    items: List<Product>?,
    otherItems: List<Product>?,
    onChallengeClick: Any?,
    showAll: Boolean,
    bottomSpacing: Float,
) = ChallengesListLambda(topItems, items, otherItems, onChallengeClick as (Product) -> Unit, showAll, bottomSpacing)

/** A challenge's tile in the list: its tasks done of all, with a lock where [locked]; a click opens it. */
@Composable
fun ChallengeTile(product: Product, locked: Boolean, onClick: (Product) -> Unit) {
    // The Box stacks the lock icon on top of the product item.
    Box {
        // The completed and total file counts give the tile its done-of-all figure, and a click
        // hands this product to onClick.
        ProductViews.ProductItem(
            product.name, product.iconUrl, product.completedFilesCount, product.filesCount, { onClick(product) },
            Modifier, currentComposer, 0,
        )
        if (locked) {
            // The icon is decorative, so it has no content description. It sits in the top-end
            // corner, inset 8.dp.
            Icon(painterResource(R.drawable.ic_lock), contentDescription = null, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp))
        }
    }
}

/** The list's default click (kind 1): does nothing. */
class DefaultClickHandler(private val kind: Int) : (Any?) -> Unit {
    /**
     * Ignores the item, so clicks through this handler have no effect.
     */
    override fun invoke(item: Any?) = Unit
}

/**
 * The screen's first effect over the frame's content state (an R8-merged suspend lambda under its
 * invented name); nothing in the app gives the frame a content state to act on, so it does nothing.
 */
class InitialLoadEffect(private val contentState: androidx.compose.runtime.State<Any?>, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Returns at once without reading contentState.
     */
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The screen's refresh while shown: the challenges follow the player's state (its files' progress). */
class RefreshEffect(private val model: ChallengesViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs each time the effect starts, with the effect's own scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh LoadChallengesCoroutine for the model is built and invoked with that scope.
        app.challenges.LoadChallengesCoroutine(model)(scope)
    }
}
