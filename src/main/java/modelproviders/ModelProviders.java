/*
 * Fetches or creates a view model from Java, scoped to owner. Compose's viewModel returns the
 * owner's existing instance of modelClass, or builds one with factory and extras.
 */
package modelproviders;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

/** viewModel(modelClass, owner, factory, extras) under the invented name of app/ui/support/UiUtils.kt. */
public final class ModelProviders {
    private ModelProviders() {
    }

    public static <T extends ViewModel> T obtain(Class<T> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory,
            CreationExtras extras, Composer composer) {
        // The null is the key, so the instance is stored under the class's default key; both masks
        // are 0.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
