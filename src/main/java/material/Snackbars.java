/*
 * Shows a snackbar for the given data from Java. Only the data and modifier go to
 * CategoryShims.snackbar, with a changed mask of 0.
 */
package material;

import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Material's Snackbar under the invented name of app/ui/ComposableLambdaWrapper.kt (uishims.CategoryShims.snackbar). */
public final class Snackbars {
    private Snackbars() {
    }

    /** Snackbar(snackbarData, modifier, actionOnNewLine...), the rest at their defaults */
    public static void snackbar(SnackbarData data, Modifier modifier, Object actionOnNewLine, Composer composer, int changed) {
        // actionOnNewLine and the caller's changed do not reach the shim.
        uishims.CategoryShims.snackbar(data, modifier, composer, 0);
    }
}
