/*
 * A two-argument suspend block that, when run, starts a new DetailInitSequence in the view model's
 * own scope and then finishes at once. invoke builds a fresh copy through create for the given
 * completion and runs that copy's body. The body never uses the scope receiver.
 */
package app.brinonex.detail;

import scopes.Scope;
import scopes.CoroutineBuilders;

import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lifecycle.ViewModelScopes;

import results.ResultKt;

public final class DareDetailRefreshCoroutine extends SuspendLambda implements Function2 {
    public final DareDetailViewModel viewModel;

    public DareDetailRefreshCoroutine(DareDetailViewModel viewModel, Continuation uc) {
        super(2, uc);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation uc, Object receiver) {
        return new DareDetailRefreshCoroutine(this.viewModel, uc);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Scope scope = (Scope) receiver;

        return ((DareDetailRefreshCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        DareDetailViewModel dareDetailViewModel = this.viewModel;
        // Throws NullPointerException here if the captured view model is null, so nothing is
        // launched.
        dareDetailViewModel.getClass();
        // Restarts the detail loading in the view model's own scope.
        CoroutineBuilders.launch(ViewModelScopes.scope(dareDetailViewModel), null, 0, new DetailInitSequence(dareDetailViewModel, null), 3);
        // Returns without waiting for the launched sequence. Completion of this block therefore
        // says nothing about whether loading has finished.
        return Unit.INSTANCE;
    }
}
