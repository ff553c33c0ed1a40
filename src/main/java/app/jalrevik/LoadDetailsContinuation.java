/*
 * Continuation state that keeps the resumed result and a label, then re-enters the view model's
 * loadDownloadedFile with itself.
 */
package app.jalrevik;

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

import fc.c_2;

public final class LoadDetailsContinuation extends c_2 {
    public int label;
    public final JalreVikViewModel model;
    public Object result;
    public JalreVikViewModel viewModel;

    public LoadDetailsContinuation(JalreVikViewModel jalreVikViewModel, dc.a_2 continuation) {
        super(continuation);
        this.model = jalreVikViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Sets the sign bit while the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.model.loadDownloadedFile(this);
    }
}
