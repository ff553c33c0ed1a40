/*
 * Coroutine body that hands one file to a view model's downloadController. invoke builds a fresh
 * instance bound to the given continuation through b and runs u at once. u passes the file to
 * downloadController.a and returns Unit, with no suspension point.
 */
package app.jalrevik;

import Gd.I_2;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

import fc.j_2;
import Zb.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FileActionCoroutine extends j_2 implements Function2 {
    public final DareFile file;
    public final JalreVikViewModel model;

    public FileActionCoroutine(DareFile dareFile, JalreVikViewModel jalreVikViewModel, dc.a_2 continuation) {
        super(2, continuation);
        this.model = jalreVikViewModel;
        this.file = dareFile;
    }

    @Override
    public final dc.a_2 b(dc.a_2 continuation, Object obj) {
        return new FileActionCoroutine(this.file, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to I_2 and passed to b, which ignores it; the second becomes
        // the new instance's continuation.
        FileActionCoroutine coroutine = (FileActionCoroutine) b((dc.a_2) obj2, (I_2) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.u(unit);
        return unit;
    }

    @Override
    public final Object u(Object result) {
        ec.a_2 coroutineSingletons = ec.a_2.COROUTINE_SUSPENDED;
        t_2.b(result);
        this.model.downloadController.a(this.file);
        return Unit.INSTANCE;
    }
}
