/*
 * One dispatcher object for several scopes to share.
 */
package X0

import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that app.core.MediaSessionScope's scopes share, under the decompiled code's
 * invented name. Nothing tells which of kotlinx.coroutines' dispatchers it is: a guess, the default one.
 */
object SharedDispatcher {
    /**
     * Dispatchers.Default is a thread pool sized for CPU-bound work.
     */
    val dispatcher = Dispatchers.Default
}
