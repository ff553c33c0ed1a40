/*
 * Returns a view model's shared flow of one-off events by handing the view model to c0_2.k.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import w2.c0_2

/** A view model's one-off events ([c0_2.k]), which its screen carries out. */
object NavigationEvents {
    fun of(viewModel: ViewModel): MutableSharedFlow<Any> = c0_2.k(viewModel)
}
