/*
 * A continuation for MainViewModel.initialize that records the resumed result and calls initialize
 * again with itself and the same view model.
 */
package app.main;

import com.torvitor.android.ui.MainViewModel;

import dc.Continuation;
import fc.ComposableLambdaHolder;

public final class ViewModelContinuation extends ComposableLambdaHolder {
    public MainViewModel loadedModel;
    public MainViewModel savedModel;
    public Object         lastResult;
    public int            label;
    public final MainViewModel viewModel;

    public ViewModelContinuation(MainViewModel mainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object lastResult) {
        this.lastResult    = lastResult;
        // Top bit set, e.g. label 2 becomes -2147483646, while the low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.initialize(viewModel, this);
    }
}
