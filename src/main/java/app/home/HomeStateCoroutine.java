/*
 * Coroutine body that selects the home bottom-bar item and then emits the idle event. create
 * rebuilds the lambda with the same captured state holder and callback. invoke creates that lambda
 * and runs it at once, and invokeSuspend completes in one pass without suspending.
 */
package app.home;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.BottomBarItem;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onEvent;
    public final MutableState $uiState;

    /**
     * The constructor takes the holder first, the continuation second and the callback last, and
     * create must pass them in that order.
     */
    public HomeStateCoroutine(MutableState mutableFloatHolder, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$onEvent = function1;
        this.$uiState = mutableFloatHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeStateCoroutine(this.$uiState, continuation, this.$onEvent);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((HomeStateCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The selection is written before the event fires, so handlers of idle already see HOME as
        // current.
        this.$uiState.setValue(BottomBarItem.HOME);
        SimpleState finiteFixedSize = SimpleState.idle;
        this.$onEvent.invoke(finiteFixedSize);
        return Unit.INSTANCE;
    }
}
