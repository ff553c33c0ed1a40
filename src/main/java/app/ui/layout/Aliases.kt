/*
 * Gives the theme's types, its colour getters and its composition locals short names. It passes
 * Material Text and Icon calls, with an explicit composer, on to the same-named functions under S.
 * Colours and sizes travel as Long values. Nothing here computes anything: each function passes
 * every argument straight through, in order, including the changed and defaults flags.
 */
package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

// Invented names of the decompiled code for the theme and Material's text and icon (the Kotlin
// pieces' names for S.ColorScheme, S.ButtonTheme and their locals).

typealias ColorScheme = S.ColorScheme
typealias ButtonTheme = S.ButtonTheme

/** text on the screen's background */
fun S.ColorScheme.textColor(): Long = getTextColor()

/** a plain icon */
fun S.ColorScheme.iconTint(): Long = getIconColor()

/**
 * The cast is unchecked because the type argument is erased. It never fails here, and a reader
 * gets back whatever object the local holds.
 */
@Suppress("UNCHECKED_CAST")
object ColorSchemeLocal {
    val local = S.ColorSchemeLocal.LocalColorScheme as androidx.compose.runtime.CompositionLocal<Any?>
}

/**
 * The same widening to Any? for the button theme's local.
 */
@Suppress("UNCHECKED_CAST")
object ButtonThemeKey {
    val local = S.ButtonThemeKey.LocalButtonTheme as androidx.compose.runtime.CompositionLocal<Any?>
}

/** Material's Text under the decompiled code's invented name. */
object MaterialTextKt {
    /**
     * The changed, changed1 and defaults flags are bit sets that match the argument positions.
     * Adding, dropping or reordering a parameter without changing the callee to match would
     * misreport which arguments changed or were left at their defaults.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = S.MaterialTextKt.Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

/** Material's Icon under the decompiled code's invented name. */
object IconFunctionsKt {
    /**
     * tint is a Long, like the colours above. composer, changed and defaults go through unchanged.
     */
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        S.IconFunctionsKt.Icon(painter, contentDescription, modifier, tint, composer, changed, defaults)
}

/** Material's Text with an explicit Composer, by the parameter names the decompiled Kotlin pieces pass (app.ui.forgotpassword.FilledButtonContent). */
fun Text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) = S.MaterialTextKt.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)
