@file:JvmName("ComposerCalls")

package app.mediaplayer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ButtonColors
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

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, i: Int, i2: Int) =
    S.x0_2.a(painter, contentDescription, modifier, tint.value.toLong(), composer, i, i2)

/** tint a packed colour, as a colour set holds it */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, i: Int, i2: Int) =
    S.x0_2.a(painter, contentDescription, modifier, tint, composer, i, i2)

@Suppress("UNCHECKED_CAST")
fun IconButton(
    onClick: Any, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, content: Any,
    composer: Composer, i: Int, i2: Int,
) = S.v0_2.a(onClick as () -> Unit, modifier, enabled, interactionSource, content as Function2<Any?, Any?, Any?>, composer, i, i2)

@Suppress("UNCHECKED_CAST")
fun TextButton(
    onClick: Any, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
    elevation: ButtonElevation?, shape: Shape?, content: Any, composer: Composer, changed: Int, defaults: Int,
) = S.U_2.n(onClick as () -> Unit, modifier, enabled, interactionSource, elevation, shape, content as Function3<Any?, Any?, Any?, Any?>, composer, changed, defaults)

fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float,
    colorFilter: ColorFilter?, composer: Composer, i: Int, i2: Int,
) = PlayerCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, i, i2)

fun AsyncImage(
    model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, onState: Any?, alignment: Alignment?,
    contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, i: Int, i2: Int,
) = y0.c_2.a(model, modifier, contentDescription, onState, alignment, contentScale, alpha, colorFilter, filterQuality, composer, i, i2)

@Suppress("UNCHECKED_CAST")
fun ButtonColors.contentColor(enabled: Boolean, composer: Composer): State<Color> =
    PlayerCalls.contentColor(this, enabled, composer) as State<Color>

/** The app's navigation host from the splash screen on (app.nav.SplashRoute). */
fun SplashNavGraph.SplashRoute(onSplashComplete: NavHostController, composer: Composer, i: Int) =
    PlayerCalls.splashRoute(onSplashComplete, composer, i)
