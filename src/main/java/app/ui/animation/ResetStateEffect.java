/*
 * A coroutine body that, when its active flag is false, puts progress back to 1 and clears the
 * target. invoke builds a copy bound to the completion through b and runs u with Unit, which
 * finishes without suspending. When active is true it changes nothing.
 */
package app.ui.animation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.MutableFloatHolder;

public final class ResetStateEffect extends fc.j_2 implements Function2 {
    public final MutableFloatHolder progressState;
    public final MutableFloatHolder targetState;
    public final boolean active;

    public ResetStateEffect(boolean active, MutableFloatHolder progressState, MutableFloatHolder targetState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.active = active;
        this.progressState = progressState;
        this.targetState = targetState;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation continuation, Object value) {
        return new ResetStateEffect(this.active, this.progressState, this.targetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetStateEffect) b((kotlin.coroutines.Continuation) completion, (CoroutineScope) scope)).u(Unit.INSTANCE);
    }

    @Override
    public final Object u(Object result) {
        Object coroutineSingletons = ec.a_2.COROUTINE_SUSPENDED;
        Zb.t_2.b(result);
        // The progress write is skipped when the value already reads 1.0, so an unchanged value is
        // not written again. The cast requires progressState to hold a Number.
        if (!this.active && ((Number) this.progressState.getValue()).floatValue() != 1.0f) {
            this.progressState.setValue(1.0f);
        }
        if (!this.active) {
            this.targetState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
