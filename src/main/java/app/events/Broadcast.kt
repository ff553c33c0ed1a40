package app.events

import timber.log.Timber

/** Logs [args] at error level through the planted trees, under the tag set just before. */
fun broadcastError(vararg args: Any?) = Timber.e(args.joinToString(" "))
