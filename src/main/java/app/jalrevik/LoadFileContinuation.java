/*
 * Continuation state holding a file, a label and the resumed result. Resuming calls the static
 * JalreVikViewModel.resolveMediaFile with the view model and itself.
 */
package app.jalrevik;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

import fc.c_2;

public final class LoadFileContinuation extends c_2 {
    public DareFile file;
    public int label;
    public final JalreVikViewModel model;
    public Object result;

    public LoadFileContinuation(JalreVikViewModel jalreVikViewModel, dc.a_2 continuation) {
        super(continuation);
        this.model = jalreVikViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null on this path.
        return JalreVikViewModel.resolveMediaFile(null, this.model, this);
    }
}
