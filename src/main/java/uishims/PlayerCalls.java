/*
 * Static forwarders through which Java code holding an explicit Composer reaches Compose and the
 * app's shim composables. Each method passes its arguments on, filling nulls with Compose's
 * defaults or casting untyped lambdas to the Function2 the target expects. Every call runs inside
 * the caller's composition, so it must be made while that Composer is composing, and in the same
 * order on every recomposition, as Compose requires of any composable call. Most forwarders pass 0
 * as the changed flags instead of the caller's, so Compose treats those arguments as unknown and
 * compares them itself.
 */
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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Shape;

import app.nav.SplashNavGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose calls with an explicit Composer for the decompiled Kotlin of app.mediaplayer
 * (`app/mediaplayer/ComposerCalls.kt` names them as that code calls them).
 */
public final class PlayerCalls {
    /**
     * Private, so the class holds only statics and is never instantiated.
     */
    private PlayerCalls() {
    }

    /** painterResource(id) */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); defaults as Compose's mask */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // A null modifier, alignment or content scale becomes Modifier, Center or Fit before the
        // call. The defaults mask is still handed on, so Image also substitutes its own default
        // for any parameter whose bit is set there.
        ImageKt.Image(painter, contentDescription, modifier == null ? Modifier.Companion : modifier,
                alignment == null ? Alignment.Companion.getCenter() : alignment,
                contentScale == null ? ContentScale.Companion.getFit() : contentScale, alpha, colorFilter, composer, changed,
                defaults);
    }

    /** ButtonColors.contentColor(enabled) */
    public static State<?> contentColor(ButtonColors colors, boolean enabled, Composer composer) {
        // The colour comes back as Compose State, so a caller needing the Color reads its value.
        // With changed 0, enabled is compared on each recomposition instead of being assumed
        // unchanged.
        return colors.contentColor(enabled, composer, 0);
    }

    /** The app's navigation host from the splash screen on (app.nav.SplashRoute, its start destination the splash) */
    public static void splashRoute(NavHostController navController, Composer composer, int changed) {
        // Masking with 0xE keeps only the caller's flag bits for the first parameter,
        // navController, and drops the rest. The final 2 sets bit 1 of the default mask, so the
        // second parameter, passed as null, takes its default.
        SplashNavGraphKt.SplashRoute(navController, null, composer, changed & 0xE, 2);
    }

    /** rememberComposableLambda(key, tracked, block) */
    public static Object rememberComposableLambda(int key, boolean tracked, Object block, Composer composer) {
        // The key must stay the same across recompositions of this call site, so that the
        // remembered lambda is found again and only its block is replaced.
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 0);
    }

    /** ButtonDefaults.buttonColors(background, content, disabled background, disabled content); defaults as its mask */
    public static ButtonColors buttonColors(long background, long content, long disabledBackground, long disabledContent,
            Composer composer, int changed, int defaults) {
        // The caller's changed flags are not passed on. The defaults mask moves ahead of the
        // composer, the argument order that MaterialShims.buttonColors takes.
        return MaterialShims.buttonColors(background, content, disabledBackground, disabledContent, defaults, composer, 0);
    }

    /** Column(modifier, verticalArrangement) { content } */
    public static void column(Modifier modifier, Arrangement.Vertical verticalArrangement, Function1<Object, Unit> content,
            Composer composer) {
        // The scope reaches content typed as Object, so the lambda must accept whatever
        // PlayerBarShims.column passes it.
        PlayerBarShims.column(modifier, verticalArrangement, content, composer, 0);
    }

    /** The bar: title, navigation and actions slots, its colours and padding, a tap */
    @SuppressWarnings("unchecked")
    public static void appBar(Object title, Modifier modifier, Object navigationIcon, Object actions, ButtonColors colors,
            PaddingValues contentPadding, Function0<Unit> onClick, Composer composer) {
        // The slots arrive as Object and are cast to raw Function2. An object that is not a
        // Function2 throws ClassCastException here, while null passes on to PlayerBarShims.
        PlayerBarShims.appBar((Function2) title, modifier, (Function2) navigationIcon, (Function2) actions, colors,
                contentPadding, onClick, composer, 0);
    }

    /** Card(modifier, shape) { content } */
    @SuppressWarnings("unchecked")
    public static void card(Modifier modifier, Shape shape, Object content, Composer composer) {
        // content gets the same raw Function2 cast as the app-bar slots, and the card takes the
        // given shape.
        HubShims.plainCard(modifier, shape, (Function2) content, composer, 0);
    }

    /** The play button with what a tap does said (PlayerBarShims.describedPlayButton) */
    @SuppressWarnings("unchecked")
    public static void describedPlayButton(app.mediaplayer.FileItemState playerState, Object button, Composer composer) {
        // button is cast the way the bar slots are and reaches PlayerBarShims together with the
        // player state.
        PlayerBarShims.describedPlayButton(playerState, (Function2) button, composer, 0);
    }
}
