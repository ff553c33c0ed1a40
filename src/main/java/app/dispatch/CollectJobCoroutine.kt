/*
 * Walks the iterator of flow inside a resumable coroutine. For each element it gets, it passes a
 * new StateSyncCoroutine for that element, with the same store and states, to Gd.K_2.t along with
 * the scope kept in collector. k runs a fresh copy made by b, which stores its value argument in
 * collector, and then calls u. u is a two-label state machine whose saved fields let a resumption
 * re-enter the loop.
 */
package app.dispatch

import V.Q0_2

class CollectJobCoroutine(
    @JvmField val flow: Id.j_2,
    @JvmField val store: SwitchLambda,
    @JvmField val sourceState: Q0_2,
    @JvmField val callbackState: Q0_2,
    completion: dc.a_2?
) : fc.j_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0
    @JvmField
    var collector: Any? = null
    @JvmField
    var iterator: Id.a_2? = null

    override fun b(completion: dc.a_2?, value: Any?): dc.a_2 {
        val source = sourceState
        val callback = callbackState
        val coroutine = CollectJobCoroutine(flow, store, source, callback, completion)
        coroutine.collector = value
        return coroutine
    }

    override fun k(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as Gd.I_2
        return (b(completion as dc.a_2?, coroutineScope) as CollectJobCoroutine).u(Unit)
    }

    override fun u(result: Any?): Any? {
        val suspended = ec.a_2.COROUTINE_SUSPENDED
        val state = label
        val channel: Id.w_2 = flow
        var outcome = result

        val channelIterator: Id.a_2
        val scope: Gd.I_2

        if (state != 0) {
            // Only labels 0 and 1 exist, and any other value is rejected.
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

            channelIterator = iterator as Id.a_2
            scope = collector as Gd.I_2
            Zb.t_2.b(outcome)
        } else {
            Zb.t_2.b(outcome)
            scope = collector as Gd.I_2
            channelIterator = channel.iterator()
            // These are saved before the iterator's b call so that a resumption at label 1 can
            // restore the scope and the iterator from these fields.
            collector = scope
            iterator = channelIterator
            label = 1
            outcome = channelIterator.b(this)
            if (outcome === suspended) {
                return suspended
            }
        }

        do {
            if (!(outcome as Boolean)) {
                return Unit
            }
            val received = channelIterator.c()

            // prefer the newest pending element over the one just received
            var latest = channel.v()
            // An Id.l result from v counts as no newer element, so received is used instead.
            if (latest is Id.l) {
                latest = null
            }
            val selected = latest ?: received

            Gd.K_2.t(scope, null, 0, StateSyncCoroutine(selected, store, sourceState, callbackState, null), 3)

            collector = scope
            iterator = channelIterator
            label = 1
            outcome = channelIterator.b(this)
        } while (outcome !== suspended)
        return suspended
    }
}
