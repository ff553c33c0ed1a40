/*
 * Gives Kotlin callers a named entry to the same key-hash step as ComposerHelpers.applyKeyHash,
 * with its arguments passed through unchanged.
 */
package composition

import androidx.compose.runtime.Composer

/** The outlined compositeKeyHash update of a node being emitted (N.F_2.s) under its invented name. */
object CompositionHelpers {
    fun <T> updateKeyHash(hash: Int, composer: Composer, keyHash: Int, block: (T, Int) -> Unit) = N.F_2.s(hash, composer, keyHash, block)
}
