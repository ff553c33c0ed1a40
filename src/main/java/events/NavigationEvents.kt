package events

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import w2.c0_2

/** The view model's one-off events ([c0_2.k]), which its screen carries out. */
fun ViewModel.navigationEvents(): MutableSharedFlow<Any> = c0_2.k(this)
