/*
 * Runs one update for target. Unless target already equals the value in store.captured, it waits
 * for SwitchLambda.clearPending with the SyncOptions read from sourceState. It then hands
 * store.selector() to the function held in callbackState, when there is one.
 */
package app.dispatch

import V.Q0_2

class StateSyncCoroutine(
    @JvmField val target: Any?,
    @JvmField val store: SwitchLambda,
    @JvmField val sourceState: Q0_2,
    @JvmField val callbackState: Q0_2,
    completion: dc.a_2?
) : fc.j_2(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun b(completion: dc.a_2?, value: Any?): dc.a_2 {
        val source = sourceState
        val callback = callbackState
        // The value argument is not kept, and the copy reuses target from this instance.
        return StateSyncCoroutine(target, store, source, callback, completion)
    }

    override fun k(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as Gd.I_2
        return (b(completion as dc.a_2?, coroutineScope) as StateSyncCoroutine).u(Unit)
    }

    override fun u(result: Any?): Any? {
        val suspended = ec.a_2.COROUTINE_SUSPENDED
        val state = label
        val switch = store

        if (state != 0) {
            if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")

            Zb.t_2.b(result)
        } else {
            Zb.t_2.b(result)
            val holderValue = switch.captured.getValue()
            // An equal value ends the coroutine here, skipping both clearPending and the callback.
            if (target == holderValue) {
                return Unit
            }
            val spec: SyncSpec = SyncDefaults.spec
            val pending = sourceState.getValue() as SyncOptions
            // The label is set before the call so that a resume after suspension goes straight to
            // the callback step.
            label = 1
            if (SwitchLambda.clearPending(store, target, pending, null, this, 12) === suspended) {
                return suspended
            }
        }

        val spec: SyncSpec = SyncDefaults.spec
        // The callback is read only after clearPending has finished, so the function held at that
        // moment is used. A null one is skipped.
        val callback = callbackState.getValue() as ((Any?) -> Any?)?
        if (callback != null) {
            callback.invoke(switch.selector())
        }
        return Unit
    }
}
