/*
 * Exposes Timber.tag through a field holding an object, for chained calls.
 */
package re

import timber.log.Timber

/** Timber under the decompiled code's invented names: `re.a_2.a.z(tag)` tags the next log line. */
object a_2 {
    @JvmField val a = Tags
}

object Tags {
    fun z(tag: String): Timber.Tree = Timber.tag(tag)
}
