package app.ui.navigation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import w2.c0_2

/** The view model's one-off events (navigation, errors) that its screen carries out. */
val ViewModel.appNavCon: MutableSharedFlow<Any> get() = c0_2.k(this)
