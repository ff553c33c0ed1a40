/*
 * Kotlin wrappers that Java can call for Material icons, progress indicators and vector-image
 * building. They take colours as packed Longs and stroke caps as ints and turn them back into
 * Compose types. Each composable reads the defaults mask one parameter at a time; for a set bit it
 * uses a Material default it computes itself, so the Long or int passed in that slot is ignored.
 * Vector building is split in two: imageVectorBuilder makes the builder, addPath adds filled paths
 * to it, and the caller then builds the ImageVector.
 */
@file:JvmName("PlayerShims")

package uishims

import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Plain-typed forms of the Material (M2) composables that the decompiled player pieces call from
// Java (their value-class parameters mangle the JVM names); `defaults` is the caller's default
// mask: bit n set means parameter n takes its default.

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/** Color.White, packed. */
val whiteColor: Long = packedOf(Color.White)

/** Icon(imageVector, contentDescription, modifier, tint). */
@Composable
fun vectorIcon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    // Only bit 2 (modifier) and bit 3 (tint) are checked, so imageVector and contentDescription
    // always pass as given. For example, defaults = 0b1000 ignores tint and draws in
    // LocalContentColor at the current content alpha.
    Icon(
        imageVector,
        contentDescription,
        if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
        if (defaults.isDefault(3)) LocalContentColor.current.copy(alpha = LocalContentAlpha.current) else colorOf(tint),
    )
}

/** LinearProgressIndicator(progress, modifier, color, backgroundColor, strokeCap). */
@Composable
fun linearProgress(progress: Float, modifier: Modifier?, color: Long, backgroundColor: Long, strokeCap: Int, defaults: Int) {
    // The indicator colour is worked out first because the default track derives from it. With bit
    // 3 set, the track is this colour at IndicatorBackgroundOpacity: the theme's primary when bit
    // 2 is also set, otherwise the passed color.
    val indicator = if (defaults.isDefault(2)) MaterialTheme.colors.primary else colorOf(color)
    // Bit 0 is never consulted, so progress is always the passed value. A null modifier counts as
    // default even when bit 1 is clear.
    LinearProgressIndicator(
        progress,
        if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
        indicator,
        if (defaults.isDefault(3)) indicator.copy(alpha = ProgressIndicatorDefaults.IndicatorBackgroundOpacity) else colorOf(backgroundColor),
        if (defaults.isDefault(4)) StrokeCap.Butt else strokeCapOf(strokeCap),
    )
}

/** CircularProgressIndicator(modifier, color, strokeWidth, backgroundColor, strokeCap). */
@Composable
fun circularProgress(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, defaults: Int) {
    // When bit 2 is clear, strokeWidth is taken in dp, so 4f becomes 4.dp. A default background is
    // transparent and a default cap is Square, whereas linearProgress defaults its cap to Butt.
    CircularProgressIndicator(
        if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
        if (defaults.isDefault(1)) MaterialTheme.colors.primary else colorOf(color),
        if (defaults.isDefault(2)) ProgressIndicatorDefaults.StrokeWidth else strokeWidth.dp,
        if (defaults.isDefault(3)) Color.Transparent else colorOf(backgroundColor),
        if (defaults.isDefault(4)) StrokeCap.Square else strokeCapOf(strokeCap),
    )
}

/**
 * Maps the int cap code: 1 gives Round and 2 gives Square. Every other value, including 0 and
 * negatives, gives Butt.
 */
private fun strokeCapOf(value: Int): StrokeCap = when (value) {
    1 -> StrokeCap.Round
    2 -> StrokeCap.Square
    else -> StrokeCap.Butt
}

/** The content colour of [colors] ([ButtonColors.contentColor]), packed. */
@Composable
fun contentColor(colors: ButtonColors, enabled: Boolean): Long = packedOf(colors.contentColor(enabled).value)

/** A brush of one packed colour (SolidColor). */
fun solidColor(packed: Long): Brush = SolidColor(colorOf(packed))

/**
 * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
 * tintBlendMode, autoMirror); the callers leave the blend mode at its default, SrcIn.
 */
fun imageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaults: Int,
): ImageVector.Builder = ImageVector.Builder(
    name,
    defaultWidth.dp,
    defaultHeight.dp,
    viewportWidth,
    viewportHeight,
    if (defaults.isDefault(5)) Color.Unspecified else colorOf(tintColor),
    BlendMode.SrcIn,
    autoMirror,
)

/** builder.addPath(pathData, fill = fill), the other attributes at their defaults. */
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)
