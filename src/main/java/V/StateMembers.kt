package V

import androidx.compose.runtime.State

/** State.value under its JVM getter's name (`state.getValue()`), as the decompiled Kotlin reads it. */
fun <T> State<T>.getValue(): T = value
