package app.home;

import com.torvitor.android.ui.screen.home.HomeViewModel;

import coroutine.Continuation;

import coroutineimpl.SuspendLambda;

import coroutineintrinsics.SuspendMarker;

import coroutines.Scope;

import result.ResultChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs to completion without suspending. It updates the view model state, then sends stale to
 * onEvent.
 */
public final class HomeLoadCoroutine extends SuspendLambda implements Function2 {
    public final HomeViewModel $viewModel;
    public final Function1 $onEvent;

    public HomeLoadCoroutine(HomeViewModel homeViewModel, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = homeViewModel;
        this.$onEvent = function1;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new HomeLoadCoroutine(this.$viewModel, this.$onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Scope scope = (Scope) obj;
        // Each invoke builds a fresh instance through create, so no state carries over between
        // runs.
        return ((HomeLoadCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // The update happens before the event is sent, so the handler already sees the updated
        // state.
        HomeViewModel.updateState$default(this.$viewModel, null, null, false, false, false, false, false, null, false, null, null, 15871);
        SimpleState stale = SimpleState.stale;
        this.$onEvent.invoke(stale);
        return Unit.INSTANCE;
    }
}
