package challenges

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Product
import com.torvitor.android.ui.screen.challenges.ChallengesViewModel
import components.ProductViews
import app.ui.ComposableLambdaWrapper
import components.SectionHeader
import kotlinx.coroutines.CoroutineScope
import products.isFree

/**
 * The challenges' list (UiUtils.renderChallengesList): the challenges to start, those done and those
 * under way, each section under its title and only when it has any; a challenge's tile shows its
 * tasks done of all, with a lock where the user may not open it ([showAll] false and not free); the
 * list ends with the space the bottom bar takes. This is what app/challenges/ChallengesListLambda.kt
 * lays out (its lambdas are on the lists' list and still out of the build).
 */
class ChallengeListContent(
    private val topItems: List<Product>?,
    private val items: List<Product>?,
    private val otherItems: List<Product>?,
    private val onChallengeClick: Any?,
    private val showAll: Boolean,
    private val bottomSpacing: Float,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        val onClick = onChallengeClick as (Any?) -> Unit
        scope.section(R.string.challenges_available, topItems, onClick)
        // The done section's title: the first commit's (app.ui.ComposableLambdaWrapper kind 3), lower when challenges to start come first.
        scope.section(R.string.challenges_done, items, onClick) { ComposableLambdaWrapper(3, topItems).invoke(this, currentComposer, 0) }
        scope.section(R.string.challenges_active, otherItems, onClick)
        scope.item { Spacer(Modifier.height(bottomSpacing.dp)) }
    }

    private fun LazyListScope.section(
        title: Int,
        products: List<Product>?,
        onClick: (Any?) -> Unit,
        header: @Composable LazyItemScope.() -> Unit = { SectionHeader(stringResource(title)) },
    ) {
        if (products.isNullOrEmpty()) return
        item(content = header)
        items(products) { product ->
            Box {
                ProductViews.ProductItem(
                    product.name, product.iconUrl, product.completedFilesCount, product.filesCount, { onClick(product) },
                    Modifier, currentComposer, 0,
                )
                if (!showAll && !product.isFree()) {
                    Icon(painterResource(R.drawable.ic_lock), contentDescription = null, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp))
                }
            }
        }
    }
}

/** The list's default click (kind 1): does nothing. */
class DefaultClickHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) = Unit
}

/**
 * The screen's first effect over the frame's content state (an R8-merged suspend lambda under its
 * invented name); nothing in the app gives the frame a content state to act on, so it does nothing.
 */
class InitialLoadEffect(private val contentState: androidx.compose.runtime.State<Any?>, private val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** The screen's refresh while shown: the challenges follow the player's state (its files' progress). */
class RefreshEffect(private val model: ChallengesViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.challenges.LoadChallengesCoroutine(model)(scope)
    }
}
