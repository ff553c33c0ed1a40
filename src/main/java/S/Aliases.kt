/*
 * Gives Material 2's Colors, Typography and ButtonColors short names, and adds extensions that
 * read them under single letters. Each colour getter returns one colour role's Color value as a
 * Long, and each style property returns one Typography slot. The file also wraps Material's Text
 * with only its text, ButtonColors.contentColor by way of L_2, and CompositionLocal.provides under
 * the name a.
 */
package S

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

// Invented names of the decompiled code for Material (M2) types (mapped as V/Aliases.kt describes).
typealias D_2 = Colors
typealias O2_2 = Typography
typealias N_2 = androidx.compose.material.ButtonColors

// Colors' getters under their shrunk names, each giving the packed colour as the decompiled code's
// `long`; a file gets them with `import S.*`. What each is, read from its callers: a a screen's
// background and the fill of buttons whose text is f; j the surface of dialogs and boxes, and the
// text of buttons filled f or primary; f and h the text that stands on the screen, on a and on j
// (both on-background: the dark scheme's onSurface is its surface); d a title, g an error's text,
// i an icon's tint.
fun Colors.a(): Long = background.value.toLong()
/**
 * Color.value is a ULong, and toLong keeps the same 64 bits, so a negative Long here is an
 * ordinary colour and not an error; the other getters convert the same way.
 */
fun Colors.d(): Long = secondaryVariant.value.toLong()
/**
 * f and h both return onBackground, so changing the role behind one of them leaves the other as it
 * is.
 */
fun Colors.f(): Long = onBackground.value.toLong()
fun Colors.g(): Long = error.value.toLong()
fun Colors.h(): Long = onBackground.value.toLong()
/**
 * i reads onSecondary, a different role from the onBackground that f and h give.
 */
fun Colors.i(): Long = onSecondary.value.toLong()
fun Colors.j(): Long = surface.value.toLong()

// Typography's styles under their shrunk names (declaration order: h1 a ... overline m).
val Typography.b: TextStyle get() = h2
val Typography.c: TextStyle get() = h3
val Typography.i: TextStyle get() = body1
val Typography.j: TextStyle get() = body2
/**
 * k is the button slot, the same style ButtonTheme.textStyle reads, so text styled through either
 * one matches.
 */
val Typography.k: TextStyle get() = button

/** Material's Text with the theme's style, as auth.TextButtonContent calls it (text only). */
@androidx.compose.runtime.Composable
fun Text(text: String) = androidx.compose.material.Text(text)

/** ButtonColors.contentColor(enabled) under its shrunk name (`colors.a(true, composer)`). */
fun N_2.a(enabled: Boolean, composer: androidx.compose.runtime.Composer): androidx.compose.runtime.State<androidx.compose.ui.graphics.Color> =
    L_2.contentColor(this, enabled, composer)

/** ProvidableCompositionLocal.provides under its shrunk name (`S.L_2.a.a(color)`). */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> = provides(value)
