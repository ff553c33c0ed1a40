/*
 * Static Java entries for a string lookup and a lifecycle-event effect, each forwarding to another
 * helper with the caller's composer.
 */
package resources;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** String resources and a lifecycle effect under the invented name of app/ui/support/UiUtils.kt. */
public final class ComposeResources {
    private ComposeResources() {
    }

    /** stringResource(id) */
    public static String stringFor(int id, Composer composer) {
        return fa.v0_2.V(id, composer);
    }

    /** Calls action with the screen's owner and each of its lifecycle events while the screen is shown. */
    @SuppressWarnings("rawtypes")
    public static void sideEffect(Function2 action, Composer composer, int changed) {
        // The caller's changed flags are not passed on; 0 is.
        uishims.HubShims.onLifecycleEvent(action, composer, 0);
    }
}
