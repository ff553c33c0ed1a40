/*
 * Holds the suspended state for WebinarListViewModel.loadFile, which keeps label, file and result
 * here between suspensions.
 */
package app.ui.webinar;

import com.torvitor.android.data.source.newtwork.response.DareFile;
import com.torvitor.android.ui.screen.webinarlist.WebinarListViewModel;

public final class WebinarListContinuation extends fc.c_2 {
    public int label;
    public DareFile file;
    public Object result;
    public final WebinarListViewModel viewModel;

    public WebinarListContinuation(WebinarListViewModel webinarListViewModel, dc.a_2 continuation) {
        super(continuation);
        this.viewModel = webinarListViewModel;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // u stores the resumed result, sets the top bit of label and calls loadFile again with
        // this same object, so the call picks up its saved state.
        this.label |= Integer.MIN_VALUE;
        return WebinarListViewModel.loadFile(this.viewModel, null, this);
    }
}
