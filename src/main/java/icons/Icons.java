/*
 * Fetches Material's filled warning vector through the Kotlin extension getter, which Java calls
 * with the Filled object as its argument.
 */
package icons;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The icons the app draws from Material's set, under the decompiled code's invented name. */
public final class Icons {
    private Icons() {
    }

    /** A field whose value fails its check: the warning sign */
    public static ImageVector errorIcon() {
        return androidx.compose.material.icons.filled.WarningKt.getWarning(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
