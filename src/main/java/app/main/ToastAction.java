/*
 * A two-argument suspend lambda that shows a short Toast with a message event's text on the
 * activity's base context. invoke creates a copy bound to the given continuation and runs it once,
 * without suspending.
 */
package app.main;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui2.Snackbar;
import app.ui2.MessengerEvent;

import com.torvitor.android.ui.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final MessengerEvent message;

    public ToastAction(MainActivity mainActivity, MessengerEvent uiMessage, Continuation continuation) {
        super(2, continuation);
        this.activity  = mainActivity;
        this.message = uiMessage;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Object obj, @NonNull Continuation continuation) {
        return new ToastAction(this.activity, this.message, continuation);
    }

    @Override
    public final Object invoke(@NonNull Object obj, @Nullable Object obj2) {
        // The first argument must be a CoroutineScope and the second the Continuation.
        return ((ToastAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // The event must be a Snackbar or the cast throws; Toast needs a thread with a Looper, so
        // the coroutine must run on one, such as the main thread.
        Toast.makeText(
                this.activity.getBaseContext(),
                ((Snackbar) this.message).getMessage(),
                Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
