/*
 * Forwards each lifecycle event of the current LifecycleOwner to a callback for as long as the
 * composable stays in composition.
 */
package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls [onEvent] with each lifecycle event of the screen's owner while it is shown. */
@Composable
fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Lets the observer call the newest onEvent without re-registering when the lambda changes.
    val current = rememberUpdatedState(onEvent)
    val owner = LocalLifecycleOwner.current
    // Keyed on owner, so a new owner removes the old observer and adds a fresh one to the new
    // lifecycle.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> current.value(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
