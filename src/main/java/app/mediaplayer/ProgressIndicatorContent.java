/*
 * Composable body that draws a linear progress bar filled to position over duration, colored from
 * the current ColorScheme's indicator and track colors.
 */
package app.mediaplayer;

import material.ColorScheme;
import material.ColorSchemeLocal;
import material.ProgressIndicators;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final long position;
    public final long duration;

    public ProgressIndicatorContent(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = ((Number) second).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The position is cast to float before dividing, so position 90 and duration 120 give
            // 0.75 rather than integer 0.
            float fraction = (float) position / duration;
            long trackColor = ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).trackColor();
            ProgressIndicators.linear(fraction, 0, 0, 18, ((ColorScheme) composer.consume(ColorSchemeLocal.LOCAL)).indicatorColor(), trackColor, composer, null);
        }
        return Unit.INSTANCE;
    }
}
