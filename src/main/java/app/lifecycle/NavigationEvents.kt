package app.lifecycle

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import w2.c0_2

/** The view model's event stream ([c0_2.k]). */
val ViewModel.navigationEvents: MutableSharedFlow<Any> get() = c0_2.k(this)
