/*
 * Keeps a one-shot reload flag for each HomeViewModel, held as a closeable under a fixed key so it
 * lives and goes with the view model. requestReload sets the flag, and pendingAction clears it,
 * returning the key string once and null after that.
 */
package app.home

import com.torvitor.android.ui.screen.home.HomeViewModel
import java.util.concurrent.atomic.AtomicBoolean

/** A reload asked for while the home screen was loading; it is taken once. */
private class PendingReload : AutoCloseable {
    val requested = AtomicBoolean(false)

    /**
     * There is nothing to release; being AutoCloseable only lets the view model hold the flag.
     */
    override fun close() = Unit
}

private const val PENDING_RELOAD_KEY = "app.home.PendingReload"

private val HomeViewModel.pendingReload: PendingReload
    get() = synchronized(this) {
        // synchronized makes get-or-create atomic, so two threads never add two flags under the
        // key.
        getCloseable<PendingReload>(PENDING_RELOAD_KEY) ?: PendingReload().also { addCloseable(PENDING_RELOAD_KEY, it) }
    }

/** Asks for a reload of the whole screen once the categories have loaded. */
internal fun HomeViewModel.requestReload() {
    pendingReload.requested.set(true)
}

/** The reload asked for, taken (so the next call has none), or null. */
internal fun HomeViewModel.pendingAction(): Any? =
    if (pendingReload.requested.getAndSet(false)) PENDING_RELOAD_KEY else null
