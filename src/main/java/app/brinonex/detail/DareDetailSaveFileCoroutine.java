/*
 * A suspend block that hands one DareFile to the view model's downloadController and then
 * completes. The file and view model are captured at construction. create copies both onto a new
 * instance for each completion, and invoke runs that copy's body.
 */
package app.brinonex.detail;

import scopes.Scope;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.brinonex.daredetail.DareDetailViewModel;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import suspend.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultKt;

public final class DareDetailSaveFileCoroutine extends SuspendLambda implements Function2 {
    public final DareDetailViewModel viewModel;
    public final DareFile file;

    /**
     * Takes the file first and the view model second, the reverse of the field order. create
     * passes them in this same order.
     */
    public DareDetailSaveFileCoroutine(DareFile file, DareDetailViewModel dareDetailViewModel, Continuation uc) {
        super(2, uc);
        this.viewModel = dareDetailViewModel;
        this.file = file;
    }

    @Override
    public final Continuation create(Continuation uc, Object receiver) {
        DareDetailViewModel viewModel = this.viewModel;
        DareFile file = this.file;
        return new DareDetailSaveFileCoroutine(file, viewModel, uc);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Scope scope = (Scope) receiver;

        return ((DareDetailSaveFileCoroutine) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, so download is never called after one.
        ResultKt.throwOnFailure(result);
        DareFile dareFile = this.file;
        DareDetailViewModel dareDetailViewModel = this.viewModel;
        // Called directly with no suspension point, so this block completes only after download
        // returns.
        dareDetailViewModel.downloadController.download(dareFile);
        return Unit.INSTANCE;
    }
}
