/*
 * Holds the suspended state of ProductListViewModel.fetchFileDetails: the label, the last result,
 * and a saved file and view model. On resume it stores the outcome, sets the top bit of label, and
 * calls fetchFileDetails again with itself as the continuation.
 */
package app.productlist;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.productlist.ProductListViewModel;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class ProductListContinuation extends ContinuationImpl {
    public DareFile file;
    public ProductListViewModel viewModel;
    public int label;
    public Object result;
    public final ProductListViewModel model;

    public ProductListContinuation(ProductListViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return ProductListViewModel.fetchFileDetails(null, model, this);
    }
}
