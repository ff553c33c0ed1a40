/*
 * Keeps one shared event flow per view model, stored as a closeable under a fixed key, so every
 * call for the same view model gets the same flow.
 */
package w2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A shrunk grab-bag class of the decompiled code (lifecycle helpers and app accessors): its member
 * here is the stream of one-off events (navigation, dialogs, errors) a view model sends to its
 * screen.
 */
object c0_2 {
    private const val EVENTS_KEY = "app.screenEvents"

    /**
     * The view model's event stream, made on first use and kept for the view model's life. Events
     * sent while no screen collects are dropped.
     */
    @JvmStatic
    fun k(viewModel: ViewModel): MutableSharedFlow<Any> = synchronized(viewModel) {
        // Locking on the view model makes lookup and creation one step, so two threads cannot each
        // add a flow.
        viewModel.getCloseable<ScreenEvents>(EVENTS_KEY)
            ?: ScreenEvents().also { viewModel.addCloseable(EVENTS_KEY, it) }
    }.flow
}

/** The view model's event stream ([c0_2.k]). */
fun ViewModel.k(): MutableSharedFlow<Any> = c0_2.k(this)

private class ScreenEvents : AutoCloseable {
    // There is no replay. Up to 16 events can wait for a slow collector, after which emit suspends
    // and tryEmit returns false.
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    override fun close() {}
}
