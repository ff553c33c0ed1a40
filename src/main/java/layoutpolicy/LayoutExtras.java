/*
 * Two Java helpers: withSystemBarsPadding adds Compose's system-bars window-insets padding to a
 * modifier, and spacer emits a Spacer through uishims.HubShims.
 */
package layoutpolicy;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer and the system bars' padding under the invented name of app/ui/support/UiUtils.kt. */
public final class LayoutExtras {
    private LayoutExtras() {
    }

    /** systemBarsPadding() */
    public static Modifier withSystemBarsPadding(Modifier modifier) {
        return WindowInsetsPadding_androidKt.systemBarsPadding(modifier);
    }

    /** Spacer(modifier) */
    public static void spacer(Composer composer, Modifier modifier) {
        // The shim always gets 0 as its changed flags from here.
        uishims.HubShims.spacer(modifier, composer, 0);
    }
}
