package app.home;

import coroutine.Continuation;

import coroutineimpl.SuspendLambda;

import coroutineintrinsics.SuspendMarker;

import coroutines.Scope;

import navigation.Screen;

import result.ResultChecks;

import state.MutableFloatHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs to completion without suspending. It sets the UI state to Screen.Home, then sends idle to
 * onEvent.
 */
public final class HomeStateCoroutine extends SuspendLambda implements Function2 {
    public final Function1 $onEvent;
    public final MutableFloatHolder $uiState;

    public HomeStateCoroutine(MutableFloatHolder mutableFloatHolder, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$onEvent = function1;
        this.$uiState = mutableFloatHolder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HomeStateCoroutine(this.$uiState, continuation, this.$onEvent);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Scope scope = (Scope) obj;
        // Each invoke builds a fresh instance through create, so no state carries over between
        // runs.
        return ((HomeStateCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any side effect happens.
        ResultChecks.throwOnFailure(obj);
        // The state is set before the event, so the event handler already sees Home.
        this.$uiState.setValue(Screen.Home);
        SimpleState finiteFixedSize = SimpleState.idle;
        this.$onEvent.invoke(finiteFixedSize);
        return Unit.INSTANCE;
    }
}
