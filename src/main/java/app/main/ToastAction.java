package app.main;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import T6.SnackbarMessage;
import T6.UiMessage;

import com.torvitor.android.ui.MainActivity;

import dc.Continuation;
import fc.SuspendLambda;
import Gd.Scope;
import Zb.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shows a UI message as a short toast.
 */
public final class ToastAction extends SuspendLambda implements Function2 {
    public final MainActivity activity;
    public final UiMessage message;

    public ToastAction(MainActivity mainActivity, UiMessage uiMessage, Continuation continuation) {
        super(2, continuation);
        this.activity  = mainActivity;
        this.message = uiMessage;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Continuation continuation, @NonNull Object obj) {
        return new ToastAction(this.activity, this.message, continuation);
    }

    @Override
    public final Object invoke(@NonNull Object obj, @Nullable Object obj2) {
        // Runs to completion at once; it never suspends.
        return ((ToastAction) create((Continuation) obj2, (Scope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only SnackbarMessage is supported; any other UiMessage type fails the cast.
        Toast.makeText(
                this.activity.getBaseContext(),
                ((SnackbarMessage) this.message).message,
                Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
