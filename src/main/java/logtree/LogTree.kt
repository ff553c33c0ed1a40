/*
 * Both calls join their arguments with spaces into one message, so debug("id", 3) logs "id 3" and
 * a null argument prints as null.
 */
package logtree

import timber.log.Timber

/** Debug logging through the planted trees, under the tag set just before (Timber). */
object LogTree {
    fun debug(vararg args: Any?) = Timber.d(args.joinToString(" "))

    /** Error logging, the same way. */
    fun error(vararg args: Any?) = Timber.e(args.joinToString(" "))
}
