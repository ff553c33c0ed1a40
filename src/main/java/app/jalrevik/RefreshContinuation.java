/*
 * Continuation state for the static JalreVikViewModel.loadSubscriptionStatus. Resuming records the
 * result, sets the sign bit of label and re-enters that method with the view model and this
 * object.
 */
package app.jalrevik;

import com.torvitor.android.ui.screen.jalrevik.JalreVikViewModel;

import fc.c_2;

public final class RefreshContinuation extends c_2 {
    public int label;
    public final JalreVikViewModel model;
    public Object result;
    public JalreVikViewModel viewModel;

    public RefreshContinuation(JalreVikViewModel jalreVikViewModel, dc.a_2 continuation) {
        super(continuation);
        this.model = jalreVikViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return JalreVikViewModel.loadSubscriptionStatus(this.model, this);
    }
}
