/*
 * Bridges untyped composable lambdas into lazy-list item content. d adds items from an item
 * content typed Any, using an unchecked cast that is never checked at run time. itemContent
 * instead wraps a ComposableLambda in an ItemContent, a plain four-argument function. Its own cast
 * throws ClassCastException when the content is not a ComposableLambda.
 */
package H

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The items of a lazy list's scope (H.i, see H/Aliases.kt) under the decompiled code's shrunk name.

/** items(count, key, contentType, itemContent); the item content is a composable lambda of (LazyItemScope, index). */
fun LazyListScope.d(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/**
 * The value as a composable function type, unchecked: a composable lambda object is a function of
 * every arity, which a checked cast to a function type (it takes the first arity it finds) refuses.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T

/**
 * A lazy list item's content, (LazyItemScope, index) -> Unit, as a plain function of its four
 * arguments: Compose's composable lambda, which the decompiled code wraps in another, checks its
 * block's arity by the first function interface it finds, which a composable lambda object fails.
 */
class ItemContent(private val content: ComposableLambda) : (Any?, Any?, Composer, Int) -> Any? {
    /**
     * Calls the wrapped lambda's four-argument invoke with scope, index, composer and changed
     * unchanged. Because the wrapper itself implements only this one function type, casts of it to
     * the item-content type succeed.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? = content(scope, index, composer, changed)
}

/** [content] as an [ItemContent]. */
fun itemContent(content: @Composable LazyItemScope.(Int) -> Unit): ItemContent = ItemContent(content as Any as ComposableLambda)
