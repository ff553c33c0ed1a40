/*
 * Persists a ThemeOption as text: when run with MutablePreferences, it writes the enum constant's
 * name under themeOption and returns Unit. create binds the preferences into a copy that keeps the
 * captured option, and invokeSuspend does the single write.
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

import theme.ThemeOption;

public final class SaveModeSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final ThemeOption $mode;

    public SaveModeSetting(ThemeOption themeOption, Continuation continuation) {
        super(2, continuation);
        this.$mode = themeOption;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveModeSetting copy = new SaveModeSetting(this.$mode, continuation);
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        return ((SaveModeSetting) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key tokenKey = UserPreferences.token;
        // name() gives the constant's declared name, so a constant declared as FOO would be saved
        // as the string FOO. After a constant is renamed, values saved under the old name no
        // longer match it. A null option throws NullPointerException here.
        mutablePreferences.set(UserPreferences.themeOption, this.$mode.name());
        return Unit.INSTANCE;
    }
}
