/*
 * Reads the current view model store owner for Java callers.
 */
package ownerlookup;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current under the invented name of app/ui/support/UiUtils.kt. */
public final class LocalOwners {
    private LocalOwners() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        // The result may be null when the composition has no owner to supply, so check it before
        // use.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }
}
