/*
 * Continuation state for the static JalreVikViewModel.loadFileDetails. Resuming stores the result,
 * sets the sign bit of label and calls that method with the view model and itself.
 */
package app.jalrevik;

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

import fc.c_2;

public final class ObserveFileContinuation extends c_2 {
    public int label;
    public final JalreVikViewModel model;
    public Object result;
    public Object savedData;
    public Object savedState;

    public ObserveFileContinuation(JalreVikViewModel jalreVikViewModel, dc.a_2 continuation) {
        super(continuation);
        this.model = jalreVikViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JalreVikViewModel.loadFileDetails(this.model, this);
    }
}
