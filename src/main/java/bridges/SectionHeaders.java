/*
 * Draws a section title with its icon by handing both to HubShims.headerWithIcon.
 */
package bridges;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** A section's title with its icon under the invented name of app/ui/support/UiUtils.kt. */
public final class SectionHeaders {
    private SectionHeaders() {
    }

    public static void headerWithIcon(String title, Painter icon, Object modifier, Composer composer, int changed) {
        // Only title, icon and composer are handed on.
        uishims.HubShims.headerWithIcon(title, icon, composer, 0);
    }
}
