/*
 * Lets code write viewModelScope.send(event) to push an event into a view model's c0_2.k stream;
 * each read of viewModelScope wraps the model in a fresh sender.
 */
package lifecycle

import androidx.lifecycle.ViewModel
import w2.c0_2

/** The view model's one-off events as the decompiled code sends them (`viewModelScope.send(event)`). */
val ViewModel.viewModelScope: ScreenEventSender
    get() = ScreenEventSender(this)

/** Sends to the view model's event stream ([c0_2.k]), which its screen collects. */
class ScreenEventSender(private val viewModel: ViewModel) {
    suspend fun send(event: Any) = c0_2.k(viewModel).emit(event)
}
