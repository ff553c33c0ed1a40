/*
 * Gives callers that hold raw function objects and packed colours Kotlin-typed ways to use them.
 * These cover running a composable lambda with an explicit composer, converting between Kotlin
 * function types and the kotlin.jvm.functions interfaces, and reading theme colours as packed
 * Longs. The conversions are casts, not wrappers, so each returns the very object it was given,
 * and a wrong shape fails only when it is invoked. switchColors and textFieldColors-style builders
 * leave the colours they do not name at Material's defaults. chipSurface uses a 16 dp rounded
 * shape and, when no interaction source is given, remembers one so it survives recomposition.
 */
@file:JvmName("ComposableShims")

package uishims

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Colors
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle

/**
 * Runs [content] with an explicit [composer], as a decompiled composable lambda is run: a
 * composable lambda is, once compiled, a function of the composer and its changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** The theme colours as the decompiled Java code reads them, packed. */
fun surfaceColor(colors: Colors): Long = packedOf(colors.surface)

/**
 * Each of these reads one theme colour and packs it with packedOf; colorOf turns the Long back
 * into a Color where one is needed.
 */
fun primaryColor(colors: Colors): Long = packedOf(colors.primary)

fun errorColor(colors: Colors): Long = packedOf(colors.error)

fun onBackgroundColor(colors: Colors): Long = packedOf(colors.onBackground)

/**
 * The same function under the type the decompiled Kotlin names it by (an import of
 * kotlin.jvm.functions.Function0, a type of its own to the Kotlin compiler): a lambda is one.
 */
@Suppress("UNCHECKED_CAST")
fun <R> jvmFunction(function: () -> R): kotlin.jvm.functions.Function0<R> = function as Any as kotlin.jvm.functions.Function0<R>

/** The same for a function of one argument. */
@Suppress("UNCHECKED_CAST")
fun <P, R> jvmFunction1(function: (P) -> R): kotlin.jvm.functions.Function1<P, R> = function as Any as kotlin.jvm.functions.Function1<P, R>

/** The decompiled Kotlin's kotlin.jvm.functions.Function0 as a Kotlin function type. */
@Suppress("UNCHECKED_CAST")
fun <R> kotlinFunction(function: kotlin.jvm.functions.Function0<R>): () -> R = function as Any as () -> R

/** SwitchDefaults.colors of the thumb and track, checked and not; the disabled colours stay default. */
@Composable
fun switchColors(
    checkedThumbColor: Long,
    checkedTrackColor: Long,
    checkedTrackAlpha: Float,
    uncheckedThumbColor: Long,
    uncheckedTrackColor: Long,
    uncheckedTrackAlpha: Float,
): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = colorOf(checkedThumbColor),
    checkedTrackColor = colorOf(checkedTrackColor),
    checkedTrackAlpha = checkedTrackAlpha,
    uncheckedThumbColor = colorOf(uncheckedThumbColor),
    uncheckedTrackColor = colorOf(uncheckedTrackColor),
    uncheckedTrackAlpha = uncheckedTrackAlpha,
)

/** ButtonDefaults.elevation() */
@Composable
fun buttonElevation(): ButtonElevation = ButtonDefaults.elevation()

/** Brush.verticalGradient(colors) */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/** The style aligned as the TextAlign of that value (a1.i: 3 is Center). */
fun withTextAlign(style: TextStyle, textAlign: Int): TextStyle = style.copy(textAlign = a1.i(textAlign))

/** A chip's selectable surface: [content] in [contentColor] on [containerColor], the chip's rounded shape. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun chipSurface(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
    containerColor: Long,
    contentColor: Long,
    content: @Composable () -> Unit,
) = androidx.compose.material.Surface(
    selected, onClick, modifier, enabled, androidx.compose.foundation.shape.RoundedCornerShape(16.dp), colorOf(containerColor),
    colorOf(contentColor), interactionSource = interactionSource ?: remember { androidx.compose.foundation.interaction.MutableInteractionSource() },
    content = content,
)
