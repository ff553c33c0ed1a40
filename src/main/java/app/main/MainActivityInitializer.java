/*
 * A context-available callback whose behavior is fixed by the mode given at construction. Mode 0
 * injects a MediaController into MainActivity from its generated component, once per activity. Any
 * other mode creates the activity's AppCompatDelegate from its restored state.
 */
package app.main;

import android.content.Context;

import app.playback.MediaController;

import com.torvitor.android.ui.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import app.di2.ViewModelComponent;

public final class MainActivityInitializer implements OnContextAvailableListener {
    public final int mode;
    public final AppCompatActivity source;

    public MainActivityInitializer(MainActivity activity, int mode) {
        this.mode  = mode;
        // The activity is stored as an AppCompatActivity, so mode 0 must cast it back.
        this.source  = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.source;
                // componentInjected is set before the provider runs, so a repeated callback skips
                // injection, and a provider that throws is not retried.
                if (!mainActivity.componentInjected) {
                    mainActivity.componentInjected = true;

                    // The generated component must be a ViewModelComponent and the provider must
                    // yield a MediaController, or the casts throw.
                    MediaController mediaController = (MediaController) ((ViewModelComponent) mainActivity.generatedComponent()).appComponent.networkStateControllerProvider.get();
                    mainActivity.mediaController = mediaController;

                    return;
                }
                return;
            }
            default: {
                AppCompatActivity source = this.source;

                AppCompatDelegate wrapper = source.getDelegate();
                // The delegate installs its view factory, then is created from the saved state.
                wrapper.installViewFactory();
                // consumeRestoredStateForKey removes the bundle, so a later call for the same key
                // gets null, as does a first launch with no saved state.
                wrapper.onCreate(source.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
        }
    }

}
