package w2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The view model's coroutine scope, as the decompiled code names it (`c0_2.m(viewModel)`). */
fun c0_2.m(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
