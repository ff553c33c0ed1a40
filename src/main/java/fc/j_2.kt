package fc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A compiled coroutine body as the decompiled code writes one (the runtime's SuspendLambda, which
 * Kotlin can't name): [b] makes a fresh body for [completion] and the receiver, [u] runs it from
 * its label with a resumed value. A body that suspended is resumed here; when it finishes, its
 * result (or failure) goes on to [completion]. The body is called as a Function2 (receiver,
 * continuation), so a launch starts it through invoke.
 */
abstract class j_2(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    /** create(value, completion) */
    abstract fun b(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /** invokeSuspend(result): a failure is thrown in, as the body rethrows one first thing. */
    abstract fun u(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { u(result.getOrThrow()) }
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion!!.resumeWith(outcome)
    }
}
