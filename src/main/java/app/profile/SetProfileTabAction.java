/*
 * Coroutine body that sets a Compose MutableState to BottomBarItem.PROFILE. It never suspends, so
 * it finishes on its first run. create copies the held state into a fresh instance for each
 * launch, and invoke builds one and runs it at once.
 */
package app.profile;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import app.navigation.BottomBarItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetProfileTabAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState tabState;

    public SetProfileTabAction(MutableState mutableFloatHolder, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.tabState = mutableFloatHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetProfileTabAction(this.tabState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws. The scope itself is
        // never used.
        SetProfileTabAction create = (SetProfileTabAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit without checking the result. invokeSuspend here always returns Unit,
        // so nothing is lost.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the tab state is
        // touched.
        ResultKt.throwOnFailure(obj);
        BottomBarItem colorScreen = BottomBarItem.PROFILE;
        // Writing the MutableState marks readers of tabState for recomposition, which then show
        // the profile item.
        this.tabState.setValue(colorScreen);
        return Unit.INSTANCE;
    }

}
