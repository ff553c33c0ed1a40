/*
 * Suspend lambda that receives the current paywall type and tells the view model whether it is the
 * testimonials screen. It finishes without suspending and returns Unit.
 */
package app.subscription;

import data.PaywallType;

import com.torvitor.android.ui.screen.subscription.SubscriptionViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class TestimonialsLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written only by create, so each invocation works on its own copy of the argument.
     */
    public Object screen;
    public final SubscriptionViewModel model;

    public TestimonialsLoadAction(SubscriptionViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object screen, Continuation continuation) {
        // Each call gets a fresh instance carrying the same model, so concurrent invocations do
        // not share the screen field.
        TestimonialsLoadAction action = new TestimonialsLoadAction(this.model, continuation);
        action.screen = screen;
        return action;
    }

    @Override
    public final Object invoke(Object screen, Object completion) {
        PaywallType screenType = (PaywallType) screen;
        Continuation continuation = (Continuation) completion;
        // Starts the new instance with Unit as its initial result, because it has no prior
        // suspension to resume from.
        return ((TestimonialsLoadAction) create(screenType, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        // Identity comparison: PaywallType.Testimonials gives true, while any other type or null
        // gives false.
        boolean testimonials = this.screen == PaywallType.Testimonials;
        // Only the first state argument is passed; the other four keep their current values.
        this.model.updateState(testimonials);
        return Unit.INSTANCE;
    }
}
