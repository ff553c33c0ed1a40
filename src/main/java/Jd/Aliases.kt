package Jd

// Invented names of the decompiled code for kotlinx.coroutines.flow types (see V/Aliases.kt).
typealias Y_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>

/** MutableStateFlow of any state, as the decompiled compare-and-set loops hold a view model's state. */
typealias t0_2 = kotlinx.coroutines.flow.MutableStateFlow<*>

/** compareAndSet(expect, update) */
@Suppress("UNCHECKED_CAST")
fun kotlinx.coroutines.flow.MutableStateFlow<*>.i(expect: Any?, update: Any?): Boolean =
    (this as kotlinx.coroutines.flow.MutableStateFlow<Any?>).compareAndSet(expect, update)
