package factorylookup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The factory of a screen's view model under the invented name of app/ui/support/UiUtils.kt: the
 * activity's, which builds the app's view models through its DI (as graph/AppNavGraph's vm does).
 */
public final class Factories {
    private Factories() {
    }

    public static ViewModelProvider.Factory factoryFor(ViewModelStoreOwner owner, Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        while (!(context instanceof ComponentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((ComponentActivity) context).getDefaultViewModelProviderFactory();
    }
}
