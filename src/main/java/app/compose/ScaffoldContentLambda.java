/*
 * Composable body that draws a surface with corner radius 30 in the current theme's surface color.
 * Inside it goes a DialogActionsContent lambda that receives every captured field: header, footer,
 * badge count, selection flag, both button color sets, click and long-click handlers, and the
 * index. The fields pass through unchanged; this class only chooses the surface shape and color.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import androidx.compose.material3.ButtonColors;
import material.ColorScheme;
import material.ColorSchemeLocal;
import material.MaterialComponentsKt;
import androidx.compose.runtime.Composer;
import shapes.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda implements Function2 {

    public final ButtonColors     enabledColors;
    public final boolean               selected;
    public final ButtonColors     disabledColors;
    public final Function0                onClick;
    public final Function0                onLongClick;
    public final int                      index;
    public final Function2                header;
    public final Function2                footer;
    public final Integer                  badgeCount;
    public final Modifier                modifier;
    /**
     * The constructor accepts only ComposableLambda for header and footer, so the casts back to
     * ComposableLambda in invoke always hold.
     */
    public ScaffoldContentLambda(
            final Modifier        modifier,
            final ComposableLambda header,
            final ComposableLambda footer,
            final Integer          badgeCount,
            final boolean          selected,
            final ButtonColors     enabledColors,
            final ButtonColors     disabledColors,
            final Function0        onClick,
            final int              index,
            final Function0        onLongClick) {
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.badgeCount = badgeCount;
        this.selected = selected;
        this.enabledColors = enabledColors;
        this.disabledColors = disabledColors;
        this.onClick = onClick;
        this.index = index;
        this.onLongClick = onLongClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        final int __slotId = ((Number)p2).intValue();
        // Low bits equal to 2 with a skipping composer mean no input changed, so the body is
        // skipped.
        if ((__slotId & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
             else {
            Modifier surface = modifier;
            Shape shape = RoundedCornerShapeKt.roundedCornerShape(30);
            // The color is read from the colors composition local, so a theme change recomposes
            // this surface.
            long containerColor = uishims.ComposableShims.surfaceColor((androidx.compose.material.Colors)composer.consume(ColorSchemeLocal.CURRENT));
            // The content lambda is built with the composer and a fixed key, and is made again on
            // every composition that is not skipped.
            final ComposableLambda composableLambda = ComposableLambdaFactory.create(797231168, new DialogActionsContent((ComposableLambda)header, (ComposableLambda)footer, badgeCount, selected, enabledColors, disabledColors, onClick, index, onLongClick), composer);
            MaterialComponentsKt.surface(surface, shape, containerColor, 0.0f, composableLambda, composer, 1572864, 56);
        }
        return Unit.INSTANCE;
    }
}
