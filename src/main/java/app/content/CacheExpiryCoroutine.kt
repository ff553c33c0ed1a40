/*
 * Suspends until a pointer down arrives whose uptime is at least 40 ms past the uptime of entry,
 * and returns that down. invoke gets a fresh instance from create, which copies entry and stores
 * the scope in cacheState, then runs invokeSuspend on it. Before each suspension, the scope and
 * the deadline are saved in cacheState and expiryTime so that a resumed call can restore them.
 */
package app.content

import continuations.Continuation
import gesture.DragEventScope
import input.PointerScope
import intrinsics.CoroutineSingletons
import results.Results
import suspending.SuspendLambda

import kotlin.Unit
import kotlin.jvm.functions.Function2

class CacheExpiryCoroutine(
    val entry: DragEventScope,
    completion: Continuation,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    var cacheState: Any? = null
    var label = 0
    var expiryTime = 0L

    override fun create(completion: Continuation, scope: Any?): Continuation {
        val cont = CacheExpiryCoroutine(entry, completion)
        cont.cacheState = scope
        return cont
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as PointerScope
        val continuation = create(p2 as Continuation, scope) as CacheExpiryCoroutine
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val flag = CoroutineSingletons.COROUTINE_SUSPENDED
        // Label 0 is the first run and 1 is a resume after awaitFirstDown; any other value throws.
        val state = label
        var limit: Long
        var cached: PointerScope
        var resultEntry: DragEventScope
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            limit = expiryTime
            cached = cacheState as PointerScope
            Results.throwOnFailure(p0)
            resultEntry = p0 as DragEventScope
            if (resultEntry.uptimeMillis >= limit) {
                return resultEntry
            }
        } else {
            Results.throwOnFailure(p0)
            cached = cacheState as PointerScope
            val startTime = entry.uptimeMillis
            cached.viewConfiguration()
            val expiryDuration = 40L
            // Example: an entry uptime of 1000 gives a limit of 1040, so a down at 1020 loops
            // again and a down at 1040 is returned.
            limit = expiryDuration + startTime
        }
        // Keep waiting for a new down until one arrives at or after the limit.
        do {
            cacheState = cached
            expiryTime = limit
            // Set before the call so that a suspended call resumes in the label-1 branch with the
            // saved scope and limit.
            label = 1
            val track = TapGestures.awaitFirstDown(cached, this, 3)
            if (track === flag) {
                return flag
            }
            resultEntry = track as DragEventScope
        } while (resultEntry.uptimeMillis < limit)
        return resultEntry
    }
}
