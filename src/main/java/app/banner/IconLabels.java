/*
 * A static Java entry point that passes a category label's call, with the same composer and
 * changed bits, straight to app.ui's IconLabel.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import app.ui.CategoryComposablesKt;

/**
 * The category card's label under the holder name that the restart lambda app.home.ScreenContent
 * (kind 5) calls: app.ui's IconLabel, which re-runs through its own restart lambda.
 */
public final class IconLabels {
    /**
     * The class is never instantiated; it only holds the static forwarder.
     */
    private IconLabels() {
    }

    /** A category's name over its icon on the category background. */
    public static void IconLabel(String text, String iconUrl, Composer composer, int changed) {
        CategoryComposablesKt.IconLabel(text, iconUrl, composer, changed);
    }
}
