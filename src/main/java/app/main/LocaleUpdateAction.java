/*
 * A two-argument suspend lambda that applies a language held in a Compose state holder to a
 * Configuration and pushes it into Resources. invoke builds a fresh copy bound to the given
 * continuation through create, then runs invokeSuspend once. The body has no suspension point, so
 * it finishes within that call.
 */
package app.main;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dc.Continuation;
import ec.CoroutineSingletons;
import fc.SuspendLambda;
import Gd.Scope;
import Zb.ResultKt;

import V.ComposeStateHolder;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocaleUpdateAction extends SuspendLambda implements Function2 {

    public final Configuration configuration;
    public final Resources context;
    public final ComposeStateHolder helpers;

    public LocaleUpdateAction(Configuration configuration2, Resources context2, ComposeStateHolder composeStateHolder, Continuation continuation) {
        super(2, continuation);
        this.configuration = configuration2;
        this.context = context2;
        this.helpers = composeStateHolder;
    }

    @Override
    @NonNull
    public final Continuation create(@Nullable Continuation continuation, @NonNull Object obj) {
        return new LocaleUpdateAction(this.configuration, this.context, this.helpers, continuation);
    }

    @Override
    public final Object invoke(@NonNull Object obj, @Nullable Object obj2) {
        // The first argument must be a Scope and the second the Continuation; create takes them in
        // the reverse order.
        return ((LocaleUpdateAction) create((Continuation) obj2, (Scope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NonNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The holder's value must be a String, or the cast throws; it becomes the Locale's
        // language, e.g. "de" gives new Locale("de").
        Locale locale = new Locale((String) this.helpers.getValue());
        Configuration configuration = this.configuration;
        // The captured Configuration is changed in place, so any other holder of the same object
        // sees the new locale too.
        configuration.setLocale(locale);
        Resources context = this.context;
        context.updateConfiguration(configuration, context.getDisplayMetrics());
        return Unit.INSTANCE;
    }
}
