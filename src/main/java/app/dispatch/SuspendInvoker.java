/*
 * Single-argument suspend lambda with two bodies chosen by kind. invoke builds a fresh instance
 * with the same kind, first and second, bound to the given continuation, and runs it at once
 * through resumeWith(Unit). Kind 0 resets a TargetStateHolder, computes the value for second and
 * stores it into both the transition's current state and the display state. Any other kind starts
 * the idle tracker's timer with a timeout taken from the session worker. Neither body suspends:
 * each checks the incoming result for failure and returns Unit.
 */
package app.dispatch;

import androidx.glance.session.SessionWorker;

import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import session.IdleTimer;
import session.IdleTracker;
import suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendInvoker extends SuspendLambda implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    public SuspendInvoker(Object first, Object second, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation) object;
        switch (this.kind) {
            case 0:
                // Each call gets its own instance tied to the caller's continuation, so this
                // instance keeps no per-call state.
                SuspendInvoker task = new SuspendInvoker((TargetStateHolder) this.first, this.second, continuation, 0);
                Unit unit = Unit.INSTANCE;
                return task.resumeWith(unit);
            default:
                SuspendInvoker task2 = new SuspendInvoker((IdleTracker) this.first, (SessionWorker) this.second, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                return task2.resumeWith(unit2);
        }
    }

    public final Object resumeWith(Object result) {
        Object firstValue = this.first;
        int kind = this.kind;
        Object secondValue = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0:

                // Rethrows if the result carries a failure, so the holder is never reset in that
                // case.
                ResultKt.throwOnFailure(result);
                TargetStateHolder holder = (TargetStateHolder) firstValue;
                TargetStateHolder.reset(holder);
                Object content = TargetStateHolder.computeValue(holder, secondValue);
                // The same computed value goes into the transition's current state first and then
                // into the display state.
                holder.transition.currentState.setValue(content);
                holder.displayState.setValue(content);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                // The timeout comes from the worker's R.c field.
                long timeout = ((SessionWorker) secondValue).R.c;
                ((IdleTimer) (IdleTracker) firstValue).startTimer(timeout);
                return Unit.INSTANCE;
        }
    }
}
