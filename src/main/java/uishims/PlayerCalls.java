package uishims;

import androidx.compose.foundation.ImageKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.navigation.NavHostController;

import app.nav.SplashNavGraphKt;

/**
 * Compose calls with an explicit Composer for the decompiled Kotlin of app.mediaplayer
 * (`app/mediaplayer/ComposerCalls.kt` names them as that code calls them).
 */
public final class PlayerCalls {
    private PlayerCalls() {
    }

    /** painterResource(id) */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); defaults as Compose's mask */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier == null ? Modifier.Companion : modifier,
                alignment == null ? Alignment.Companion.getCenter() : alignment,
                contentScale == null ? ContentScale.Companion.getFit() : contentScale, alpha, colorFilter, composer, changed,
                defaults);
    }

    /** ButtonColors.contentColor(enabled) */
    public static State<?> contentColor(ButtonColors colors, boolean enabled, Composer composer) {
        return colors.contentColor(enabled, composer, 0);
    }

    /** The app's navigation host from the splash screen on (app.nav.SplashRoute, its start destination the splash) */
    public static void splashRoute(NavHostController navController, Composer composer, int changed) {
        SplashNavGraphKt.SplashRoute(navController, null, composer, changed & 0xE, 2);
    }
}
