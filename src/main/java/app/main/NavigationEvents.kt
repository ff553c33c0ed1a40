package app.main

import app.viewmodel.mutableState
import com.torvitor.android.ui.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

// The names ActivityStateLauncher gives the main view model's navigation events.

/** The main view model's one-off events, which the main screen carries out. */
val MainViewModel.navigationEvents: MutableSharedFlow<Any> get() = mutableState

/** The flow a read-only view hands on to, `events.d` */
val <T> SharedFlow<T>.d: SharedFlow<T> get() = this

/** SharedFlow.collect, `flow.b(collector)` */
suspend fun <T> SharedFlow<T>.b(collector: FlowCollector<T>): Nothing = collect(collector)
