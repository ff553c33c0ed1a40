package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import w2.c0_2

/** The view model's one-off events to its screen (navigation and the like): w2.c0_2.k. */
val ViewModel.mutableState: MutableSharedFlow<Any> get() = c0_2.k(this)
