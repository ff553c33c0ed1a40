/*
 * Writes one debug Timber line, "trace", as a marker of a step.
 */
package diagnostics

import timber.log.Timber

/** Logs that the calling step ran, under the tag set just before. */
object Diagnostics {
    fun trace() {
        Timber.d("trace")
    }
}
