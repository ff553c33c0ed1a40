/*
 * Internal extensions that let this package's lambdas call LazyListScope.items and item with a
 * ComposableLambda by casting it to the expected function type. They also read three properties
 * under other names. Each hands straight on and stores nothing. The casts are unchecked, so a
 * lambda of the wrong arity fails only when the list calls it.
 */
package addtoplaylist.state

// Compose runtime's members that the merged lambdas of this package name but that the runtime keeps
// internal, handed on to their public forms.

/** updateChangedFlags(flags): the changed flags a restart lambda passes on when it recomposes its composable. */
internal fun updateChangedFlags(flags: Int): Int = V.e_2.b0(flags)

/** LazyListScope.items with its item content as the composable lambda ComposeEventLambda builds. */
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.foundation.lazy.LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)?,
    contentType: (Int) -> Any?,
    itemContent: androidx.compose.runtime.internal.ComposableLambda,
) = items(count, key, contentType, itemContent.asFunction())

/** LazyListScope.item with its content as a composable lambda (ComposeEventLambda kind 11). */
@Suppress("UNCHECKED_CAST")
internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: androidx.compose.runtime.internal.ComposableLambda) =
    item(content = content.asFunction())

/**
 * A composable lambda as the function type its caller takes (a plain checkcast: Kotlin's cast to a
 * function type checks the arity, and a composable lambda's first one is Function2's).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> androidx.compose.runtime.internal.ComposableLambda.asFunction(): T = this as T

/** DeepLinksRepository's links are a channel; ComposeEventLambda kind 2 adds to it. */
internal fun <E> kotlinx.coroutines.channels.SendChannel<E>.add(element: E) {
    // trySend never suspends. When the channel is full or closed it returns a failure, which is
    // ignored, so the element is dropped without an error.
    trySend(element)
}

/** The Facebook result a ResultWrapper holds, under the name ComposeEventLambda kind 7 reads. */
internal val app.state.ResultWrapper.value get() = result

/** The register screen's server address holder, under the name ComposeEventLambda kind 10 sets. */
internal val com.torvitor.android.ui.screen.auth.register.RegisterViewModel.environment get() = baseUrlHolder

/** The webinar list's webinars (the state's history), as ComposeEventLambda kind 11 lists them. */
internal val app.ui.webinar.WebinarListViewState.webinars get() = history
