/*
 * Coroutine body whose only work is to pass a new RefreshFileCoroutine for the same view model to
 * K_2.t, together with c0_2.m of that view model. invoke creates a fresh instance with the given
 * continuation through b and runs u right away. u returns Unit straight after that call.
 */
package app.jalrevik;

import Gd.I_2;
import Gd.K_2;

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

import fc.j_2;
import Zb.t_2;
import w2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadFileDetailsCoroutine extends j_2 implements Function2 {
    public final JalreVikViewModel model;

    public LoadFileDetailsCoroutine(JalreVikViewModel jalreVikViewModel, dc.a_2 continuation) {
        super(2, continuation);
        this.model = jalreVikViewModel;
    }

    @Override
    public final dc.a_2 b(dc.a_2 continuation, Object obj) {
        return new LoadFileDetailsCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadFileDetailsCoroutine coroutine = (LoadFileDetailsCoroutine) b((dc.a_2) obj2, (I_2) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final Object u(Object result) {
        ec.a_2 coroutineSingletons = ec.a_2.COROUTINE_SUSPENDED;
        t_2.b(result);
        JalreVikViewModel jalreVikViewModel = this.model;
        // The RefreshFileCoroutine is built with a null continuation.
        K_2.t(c0_2.m(jalreVikViewModel), null, 0, new RefreshFileCoroutine(jalreVikViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
