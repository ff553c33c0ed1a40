/*
 * Writes a hash into the composer's current slot, then schedules block to run against the current
 * node with value when the composition's changes are applied.
 */
package helpers

import androidx.compose.runtime.Composer

/** A layout node's key hash update under the invented name of app/ui/CategoryComposables.kt. */
object NodeUpdates {
    /** Remembers [hash] and sets it on the node through [block]. */
    fun <T> applyKeyHash(hash: Int, composer: Composer, value: Int, block: (T, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
