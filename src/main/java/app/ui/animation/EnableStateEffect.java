/*
 * A coroutine body that sets its held flag to true each time it runs. invoke creates a new
 * instance tied to the completion continuation through b, then runs u with Unit, which finishes
 * without suspending.
 */
package app.ui.animation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.MutableFloatHolder;

public final class EnableStateEffect extends fc.j_2 implements Function2 {
    public final MutableFloatHolder state;

    public EnableStateEffect(MutableFloatHolder mutableFloatHolder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableFloatHolder;
    }

    /**
     * b ignores the passed value and copies only the held state, so every run writes to the same
     * holder.
     */
    @Override
    public final kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation continuation, Object value) {
        return new EnableStateEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EnableStateEffect) b((kotlin.coroutines.Continuation) completion, (CoroutineScope) scope)).u(Unit.INSTANCE);
    }

    @Override
    public final Object u(Object result) {
        Object coroutineSingletons = ec.a_2.COROUTINE_SUSPENDED;
        Zb.t_2.b(result);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
