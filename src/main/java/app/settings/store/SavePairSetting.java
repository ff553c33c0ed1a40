/*
 * Stores both strings of a TokensHolder into preferences, in order: the token field under token,
 * then refreshToken under refreshToken, within one run of the block. It follows the same path as
 * the other save blocks, with create binding the MutablePreferences into L$0 before invokeSuspend
 * writes.
 */
package app.settings.store;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.data.TokensHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SavePairSetting extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * Captured at construction and shared by every copy that create makes; its fields are read
     * only when invokeSuspend runs.
     */
    public final TokensHolder $pair;

    public SavePairSetting(TokensHolder tokensHolder, Continuation continuation) {
        super(2, continuation);
        this.$pair = tokensHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SavePairSetting copy = new SavePairSetting(this.$pair, continuation);
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        return ((SavePairSetting) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        Preferences.Key tokenKey = UserPreferences.token;
        // Both keys are written in the same pass, so a run does not update one and skip the other
        // unless this first set throws.
        mutablePreferences.set(UserPreferences.token, this.$pair.token);
        mutablePreferences.set(UserPreferences.refreshToken, this.$pair.refreshToken);
        return Unit.INSTANCE;
    }
}
