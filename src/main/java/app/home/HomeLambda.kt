/*
 * A single Float callback whose kind picks its effect: kind 6 stores each value in the
 * MutableState passed as context, and other kinds do nothing.
 */
package app.home

import androidx.compose.runtime.MutableState

/**
 * An R8-merged callback (kind selects which): kind 6 writes each value of the splash's pulse into
 * its state (the logo's alpha).
 */
class HomeLambda(private val context: Any?, private val kind: Int) : (Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Float) {
        when (kind) {
            6 -> (context as MutableState<Any?>).value = value
        }
    }
}
