/*
 * A coroutine body that clears a boolean flag once a progress value has reached exactly 1. invoke
 * builds a fresh copy bound to the given completion through b and then runs that copy's u step
 * with Unit, which never suspends and returns Unit.
 */
package app.ui.animation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.MutableFloatHolder;

public final class DismissStateEffect extends fc.j_2 implements Function2 {
    public final MutableFloatHolder state;
    public final float progress;

    public DismissStateEffect(float progress, MutableFloatHolder mutableFloatHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.progress = progress;
        this.state = mutableFloatHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation continuation, Object value) {
        return new DismissStateEffect(this.progress, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissStateEffect) b((kotlin.coroutines.Continuation) completion, (CoroutineScope) scope)).u(Unit.INSTANCE);
    }

    @Override
    public final Object u(Object result) {
        Object coroutineSingletons = ec.a_2.COROUTINE_SUSPENDED;
        Zb.t_2.b(result);
        // The test is exact float equality, so a progress of 0.999 leaves the flag untouched.
        if (this.progress == 1.0f) {
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
