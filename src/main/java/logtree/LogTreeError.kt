package logtree

import timber.log.Timber

/** Error logging through the planted trees, under the tag set just before (Timber). */
fun LogTree.error(vararg args: Any?) = Timber.e(args.joinToString(" "))
