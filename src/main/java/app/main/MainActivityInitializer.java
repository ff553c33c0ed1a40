package app.main;

import android.content.Context;

import E5.MediaController;

import com.torvitor.android.ui.MainActivity;

import f4.SavedStateStore;
import g.ComposeUiHelpers;
import k.DragEndAction;
import k.NotificationType;
import app.di2.ViewModelComponent;

/**
 * Mode 0 injects MainActivity's dependencies; other modes restore the appcompat saved state.
 */
public final class MainActivityInitializer implements ComposeUiHelpers {
    public final int mode;
    public final DragEndAction source;

    public MainActivityInitializer(MainActivity activity, int mode) {
        this.mode  = mode;
        // The activity is stored as a DragEndAction, so mode 0 must cast it back.
        this.source  = activity;
    }

    @Override
    public final void attachContext(Context context) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.source;
                // The flag makes injection run only once even if a context is attached again.
                if (!mainActivity.componentInjected) {
                    mainActivity.componentInjected = true;

                    MediaController mediaController = (MediaController) ((ViewModelComponent) (MainActivityInjector) mainActivity.generatedComponent()).appComponent.mediaControllerProvider.get();
                    mainActivity.mediaController = mediaController;

                    return;
                }
                return;
            }
            default: {
                DragEndAction source = this.source;

                NotificationType wrapper = source.getDelegate();
                // prepare and complete bracket the state restore; keep consuming the saved state
                // between them.
                wrapper.prepare();
                ((SavedStateStore) source.stateController.registry).consumeRestoredState("androidx:appcompat");
                wrapper.complete();
                return;
            }
        }
    }

}
