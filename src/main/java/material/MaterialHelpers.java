/*
 * Reads the current Material colours and draws a card for Java callers. card hands only modifier,
 * shape and content to HubShims.plainCard, with a changed mask of 0.
 */
package material;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

/** Material's (M2) theme and Card under the invented name of app/ui/support/UiUtils.kt. */
public final class MaterialHelpers {
    private MaterialHelpers() {
    }

    /** MaterialTheme.colors */
    public static Colors currentColors(Composer composer) {
        // The colours returned are those of the MaterialTheme in scope where this composer is
        // running.
        return MaterialTheme.INSTANCE.getColors(composer, 6);
    }

    /** Card(modifier, shape) { content }; the colours, border and elevation stay the theme's */
    @SuppressWarnings("rawtypes")
    public static void card(Modifier modifier, Shape shape, long backgroundColor, long contentColor, Object border,
            float elevation, Object content, Composer composer, int changed, int defaults) {
        // content is cast to a raw Function2, so it must be the card's composable body taking a
        // Composer and a mask.
        uishims.HubShims.plainCard(modifier, shape, (Function2) content, composer, 0);
    }
}
