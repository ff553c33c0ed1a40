/*
 * Routes Compose calls that carry an explicit composer, plus change and default masks, to
 * implementations that accept them: PlayerCalls, S.x0_2, S.v0_2, S.U_2 and y0.c_2. Callers hand
 * over callbacks and content as Any, so several wrappers cast them to the function type the target
 * expects. A wrong type fails right there with ClassCastException. The JvmName gives Java callers
 * the class name ComposerCalls.
 */
@file:JvmName("ComposerCalls")
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.mediaplayer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Colors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavHostController
import app.nav.SplashNavGraph
import uishims.PlayerCalls

// The Compose calls of the decompiled Kotlin in this package (ContentLambda, PlayerLambda2,
// PlayerTopBar), which pass the Composer and its change and default masks themselves: Kotlin picks
// these where the real composable (imported by the same name) takes no Composer.

fun painterResource(id: Int, composer: Composer, i: Int): Painter = PlayerCalls.painterResource(id, composer, i)

/**
 * Color's value is a packed ULong, and toLong keeps its bits, so the target receives the same
 * packed colour as the Long overload.
 */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, i: Int, i2: Int) =
    S.x0_2.a(painter, contentDescription, modifier, tint.value.toLong(), composer, i, i2)

/** tint a packed colour, as a colour set holds it */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, i: Int, i2: Int) =
    S.x0_2.a(painter, contentDescription, modifier, tint, composer, i, i2)

/**
 * onClick becomes a no-argument callback and content becomes a two-argument composable lambda
 * taking the composer and flags; any other type throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun IconButton(
    onClick: Any, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, content: Any,
    composer: Composer, i: Int, i2: Int,
) = S.v0_2.a(onClick as () -> Unit, modifier, enabled, interactionSource, content as Function2<Any?, Any?, Any?>, composer, i, i2)

/**
 * content becomes a three-argument lambda taking the scope, composer and flags, as the button's
 * content slot expects. changed and defaults go through as given.
 */
@Suppress("UNCHECKED_CAST")
fun TextButton(
    onClick: Any, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
    elevation: ButtonElevation?, shape: Shape?, content: Any, composer: Composer, changed: Int, defaults: Int,
) = S.U_2.n(onClick as () -> Unit, modifier, enabled, interactionSource, elevation, shape, content as Function3<Any?, Any?, Any?, Any?>, composer, changed, defaults)

fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
    colorFilter: ColorFilter?, composer: Composer, i: Int, i2: Int,
) = PlayerCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, i, i2)

/**
 * The target takes modifier before contentDescription, and onState comes after them, so the
 * arguments are reordered here.
 */
fun AsyncImage(
    model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, onState: Any?, alignment: Alignment?,
    contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, i: Int, i2: Int,
) = y0.c_2.a(model, modifier, contentDescription, onState, alignment, contentScale, alpha, colorFilter, filterQuality, composer, i, i2)

/**
 * The cast only changes the type the caller sees; the object is the State that PlayerCalls
 * returns.
 */
@Suppress("UNCHECKED_CAST")
fun ButtonColors.contentColor(enabled: Boolean, composer: Composer): State<Color> =
    PlayerCalls.contentColor(this, enabled, composer) as State<Color>

/** The app's navigation host from the splash screen on (app.nav.SplashRoute). */
fun SplashNavGraph.SplashRoute(onSplashComplete: NavHostController, composer: Composer, i: Int) =
    PlayerCalls.splashRoute(onSplashComplete, composer, i)

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): Any =
    PlayerCalls.rememberComposableLambda(key, tracked, block, composer)

/**
 * The enabled colours arrive as Color and are turned into their bit-identical longs, while the
 * disabled ones are already packed, so all four reach PlayerCalls in one form.
 */
fun ButtonDefaults.buttonColors(
    backgroundColor: Color, contentColor: Color, disabledBackgroundColor: Long, disabledContentColor: Long, composer: Composer,
    changed: Int, defaults: Int,
): ButtonColors = PlayerCalls.buttonColors(
    backgroundColor.value.toLong(), contentColor.value.toLong(), disabledBackgroundColor, disabledContentColor, composer, changed, defaults,
)

/**
 * The content is wrapped to take its scope as Any and cast it to ColumnScope, so PlayerCalls can
 * call it without knowing the scope type; the cast fails for anything else.
 */
fun Column(modifier: Modifier, verticalArrangement: Arrangement.Vertical, composer: Composer, content: ColumnScope.() -> Unit) =
    PlayerCalls.column(modifier, verticalArrangement, { scope: Any? -> (scope as ColumnScope).content() }, composer)

fun Card(modifier: Modifier, shape: Shape, content: Any, composer: Composer, i: Int, i2: Int) = PlayerCalls.card(modifier, shape, content, composer)

/** The bar's play button (StreakCalendar kind 0), saying what a tap does. */
fun drawTopBarItem(playerState: PlayerState, colors: ButtonColors, onPlayerAction: (Any?) -> Unit, kind: Int): (Composer, Int) -> Unit {
    // The button is built once per drawTopBarItem call, outside the returned lambda, so every
    // invocation of that lambda reuses the same StreakCalendar.
    val button = StreakCalendar(playerState, colors, onPlayerAction, kind)
    return { composer, _ -> PlayerCalls.describedPlayButton(playerState, button, composer) }
}

/** The mini player's bar; its third argument (false at its one call) is not read, nor are the two after its padding. */
object AppBars {
    /**
     * onClick is cast to a no-argument callback and throws ClassCastException for any other type.
     */
    fun appBar(
        title: Any, modifier: Modifier, flag: Boolean, navigationIcon: Any, actions: Any, colors: ButtonColors,
        contentPadding: PaddingValues, elevation: Any?, insets: Any?, onClick: Any, composer: Composer, changed: Int, defaults: Int,
    ) = PlayerCalls.appBar(title, modifier, navigationIcon, actions, colors, contentPadding, onClick as () -> Unit, composer)
}

/** The colours of the search field's clear button: a faint circle behind the icon. */
object ColorSchemeKt {
    /**
     * onSurface at 12% alpha gives the faint circle; a black onSurface, for example, becomes black
     * at alpha 0.12.
     */
    fun color(color: Colors, composer: Composer): Color = color.onSurface.copy(alpha = 0.12f)

    /**
     * The icon keeps onSurface at full opacity, so it stands out against the 12% circle behind it.
     */
    fun contentColor(color: Colors, composer: Composer): Color = color.onSurface
}

/**
 * The cast throws ClassCastException unless onClick is a no-argument function.
 */
object SpacingKt {
    /** modifier.clickable(onClick) */
    fun clickable(modifier: Modifier, onClick: Any): Modifier = modifier.clickable(onClick = onClick as () -> Unit)
}
