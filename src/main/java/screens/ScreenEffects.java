/*
 * Static forwards from Java screens to uishims.HubShims for three things: the view model's
 * navigation events with their extra options, a one-off message, and the status bar's height in
 * dp. Each one passes on the caller's composer, so it must be called while composing.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import androidx.lifecycle.ViewModel;
import messages.ScreenMessage;

/** A screen's navigation, message and top inset under the invented name of app/ui/support/UiUtils.kt. */
public final class ScreenEffects {
    private ScreenEffects() {
    }

    /**
     * Carries out the view model's one-off events (lifecycle.ModelScopes.eventsOf): its places to go,
     * with options applied after the event's own, back, and its errors as the screen's message.
     */
    @SuppressWarnings("rawtypes")
    public static void handleNavigation(ViewModel model, NavController navController, Object unused,
            kotlin.jvm.functions.Function1 options, Composer composer, int changed, int defaults) {
        uishims.HubShims.handleNavigation(model, navController, options, composer, 0);
    }

    /** Shows the message once, as a toast; nothing when there is none. */
    public static void showMessage(ScreenMessage message, Composer composer, int changed) {
        uishims.HubShims.showMessage(message, composer, 0);
    }

    /** The height of the status bar, in dp. */
    public static float topInset(Composer composer) {
        return uishims.HubShims.topInset(composer, 0);
    }
}
