package app.subscription;

import app.analytics.ScreenType;

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import stdlib.ResultKt;

/**
 * Suspend lambda receiving the selected screen type and pushing whether it is the testimonials
 * screen into the view model state.
 */
public final class TestimonialsLoadAction extends SuspendLambda implements Function2 {
    public Object screen;
    public final SubscriptionViewModel model;

    public TestimonialsLoadAction(SubscriptionViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Continuation continuation, Object screen) {
        // Each invocation gets a fresh instance carrying the screen argument, so concurrent calls
        // do not share state.
        TestimonialsLoadAction action = new TestimonialsLoadAction(this.model, continuation);
        action.screen = screen;
        return action;
    }

    @Override
    public final Object invoke(Object screen, Object completion) {
        ScreenType screenType = (ScreenType) screen;
        Continuation continuation = (Continuation) completion;
        return ((TestimonialsLoadAction) create(continuation, screenType)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure before any state is changed.
        ResultKt.throwOnFailure(result);
        boolean testimonials = this.screen == ScreenType.Testimonials;
        // Only the first state argument is passed; mask 30 sets bits 1 to 4, so the other four
        // take their defaults.
        SubscriptionViewModel.updateState$default(this.model, testimonials, null, null, null, 30);
        return Unit.INSTANCE;
    }
}
