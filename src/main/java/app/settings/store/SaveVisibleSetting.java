/*
 * A suspending preferences edit that stores the captured boolean under isRateUsShown and returns
 * Unit. invoke casts its argument to MutablePreferences, create makes a copy holding it and the
 * flag, and invokeSuspend writes the flag in a single step.
 */
package app.settings.store;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveVisibleSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final boolean $visible;

    public SaveVisibleSetting(boolean visible, Continuation continuation) {
        super(2, continuation);
        this.$visible = visible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // L$0 must be set before invokeSuspend runs, because that method casts it straight to
        // MutablePreferences and calls set on it.
        SaveVisibleSetting copy = new SaveVisibleSetting(this.$visible, continuation);
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        return ((SaveVisibleSetting) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key tokenKey = UserPreferences.token;
        // Only this flag is replaced; other keys in the preferences are left untouched, and a
        // repeat run with the same value changes nothing.
        mutablePreferences.set(UserPreferences.isRateUsShown, this.$visible);
        return Unit.INSTANCE;
    }
}
