/*
 * Supplies a coroutine context element that receives failures no job handled itself. The
 * constructor picks the context key it sits under, and each uncaught exception is written to the
 * Android log at warning level, with its kind number and stack trace.
 */
package Ob

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler of the R8-merged kind [kind], under the decompiled code's invented
 * name; app.core.MediaSessionScope shares one of kind 1 among its scopes. Its body is not in the
 * first commit: a guess, the failure logged, so that one failed job does not end the process.
 */
class ExceptionHandler(key: CoroutineContext.Key<*>, private val kind: Int) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler only logs: the exception is not rethrown, so nothing from here reaches the
        // thread's uncaught-exception handler.
        Log.w("ExceptionHandler", "coroutine failed (kind $kind)", exception)
    }
}
