package app.mediaplayer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.ui.color.ArgumentBuilder
import app.ui.compose.ComposableBlock
import app.ui.content.LazyContentLambda
import functions.QuadFunction

// The decompiled nav graph (ScreenActionHandler kind 6) hands each route its content as a
// ComposableBlock; these register it with Navigation, the block drawing with the route's composer.

/** A route drawn by [content] (scope, back stack entry, composer, changed flags). */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    exitTransition: ArgumentBuilder? = null,
    content: ComposableBlock,
) = composable(route, arguments, exitTransition = exitTransition?.let { builder -> { builder.exitTransition() } }) { entry ->
    (content.block as QuadFunction).apply(this, entry, currentComposer, 0)
}

/** A dialog route drawn by [content], which reads only the composer. */
fun NavGraphBuilder.dialog(route: String, arguments: List<NamedNavArgument>, content: ComposableBlock) =
    dialog(route, arguments) { entry -> (content.block as QuadFunction).apply(null, entry, currentComposer, 0) }

/** [count] items, each drawn by [itemContent]'s block. */
fun LazyListScope.items(count: Int, itemContent: ComposableBlock) =
    items(count) { index -> (itemContent.block as LazyContentLambda).Content(index) }
