package app.profile;

import Gd.Scope;

import V.MutableFloatHolder;

import Zb.ResultKt;

import app.ui.color.ColorScreen;

import dc.Continuation;

import ec.CoroutineSingletons;

import fc.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that sets the shared tab state to the Profile screen; it has no suspension
 * points, so it finishes in a single step.
 */
public final class SetProfileTabAction extends SuspendLambda implements Function2 {
    public final MutableFloatHolder tabState;

    public SetProfileTabAction(MutableFloatHolder mutableFloatHolder, Continuation continuation) {
        super(2, continuation);
        this.tabState = mutableFloatHolder;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SetProfileTabAction(this.tabState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for each call so the stored continuation is not reused between
        // invocations.
        SetProfileTabAction create = (SetProfileTabAction) create((Continuation) obj2, (Scope) obj);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure that was passed in before the state is changed.
        ResultKt.throwOnFailure(obj);
        ColorScreen colorScreen = ColorScreen.Profile;
        this.tabState.setValue(colorScreen);
        return Unit.INSTANCE;
    }

}
