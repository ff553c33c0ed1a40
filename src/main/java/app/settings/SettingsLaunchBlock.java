/*
 * A coroutine body bound to one SettingsViewModel: running it hands the view model's scope and a
 * new LoadSubscriptionCoroutine to K_2.t, then finishes with Unit. invoke runs the fresh instance
 * that create makes, and invokeSuspend does the work without suspending.
 */
package app.settings;

import Gd.K_2;

import androidx.lifecycle.ViewModelKt;

import com.torvitor.android.ui.screen.profile.settings.SettingsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsLaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel this$0;

    public SettingsLaunchBlock(SettingsViewModel settingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = settingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped here; only the captured view model is carried into the new
        // instance.
        return new SettingsLaunchBlock(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((SettingsLaunchBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsViewModel settingsViewModel = this.this$0;
        // The view model's own scope is used, not the scope this block runs in, so the work handed
        // off is tied to the view model's lifetime.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(settingsViewModel);
        K_2.t(viewModelScope, null, 0, new LoadSubscriptionCoroutine(settingsViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
