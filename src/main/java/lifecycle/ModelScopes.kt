/*
 * Gives screens one way to reach a view model's one-off events and its current message. eventsOf
 * picks the event source by the model's type. messagesOf keeps one Messages holder per model among
 * its closeables, so every screen asking about the same model shares one message flow.
 */
package lifecycle

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import com.torvitor.android.ui.screen.history.HistoryViewModel
import com.torvitor.android.ui.screen.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import messages.ScreenMessage

/** A view-model store owner with a default factory and extras (app/ui/support/UiUtils.kt's name). */
typealias DefaultArgsOwner = HasDefaultViewModelProviderFactory

/** A view model's one-off events and messages as the screens of app/ui/support/UiUtils.kt read them. */
object ModelScopes {
    private const val MESSAGES_KEY = "app.screenMessages"

    /** The view model whose one-off events and messages a screen carries out ([eventsOf], [messagesOf]). */
    @JvmStatic
    fun scopeOf(model: ViewModel): ViewModel = model

    /** The view model's one-off events: onboarding's and history's own, else its event stream (w2.c0_2.k). */
    @JvmStatic
    fun eventsOf(model: ViewModel): Flow<Any?> = when (model) {
        is OnboardingViewModel -> model.events
        is HistoryViewModel -> model.navigation.receiveAsFlow()
        else -> w2.c0_2.k(model)
    }

    /** The message the view model's screen shows (an error; empty for none), kept for the view model's life. */
    @JvmStatic
    fun messagesOf(model: ViewModel): MutableStateFlow<ScreenMessage> = synchronized(model) {
        // Locking on the model makes the get-or-add atomic, so two callers racing still end up
        // with a single holder.
        model.getCloseable<Messages>(MESSAGES_KEY) ?: Messages().also { model.addCloseable(MESSAGES_KEY, it) }
    }.flow

    private class Messages : AutoCloseable {
        val flow = MutableStateFlow(ScreenMessage(""))

        /**
         * Registered as a closeable so it lives as long as the model; closing has nothing to free.
         */
        override fun close() {}
    }
}
