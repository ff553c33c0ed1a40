/*
 * Maps the names the pieces here call onto Compose and the theme: a row-scope alias, the colour
 * scheme and typography locals, the primary colour read as a packed value, string lookup and
 * Material Text with an explicit Composer, and a restartable rating dialog. RatingDialog opens a
 * restart group and draws RatingDialogContent. When the group closes, it registers a
 * ComposableLambdaWrapper built from its own arguments, so the runtime can call it again with them
 * on recomposition. MaterialText passes all of its arguments on by position, so their order and
 * the bit positions in its flag words must match S.MaterialTextKt.Text's parameters.
 */
package ui2

import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.labelLargeStyle
import uishims.asRestartLambda
import uishims.compose
import uishims.kotlinFunction

// The names ui2's decompiled pieces (TextButtonContent) call unqualified, mapped onto Compose and the app's theme.

/** A button's content scope. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope

/** The app's colour scheme (S.ColorScheme over the Material colours). */
val LocalColorScheme = S.ColorSchemeLocal.LocalColorScheme

/** The scheme's primary, packed. */
val S.ColorScheme.primary: Long get() = colors.primary.value.toLong()

/** Material's typography. */
val LocalTypography = S.P2_2.b

/** The typography's roles by the names ui2 calls. */
object AppTypography {
    fun labelLarge(typography: Typography): TextStyle = typography.labelLargeStyle
}

/** Resources with an explicit Composer. */
object ComposeHelpers {
    /**
     * Passes the id and composer on unchanged, so the call must run inside the composition that
     * owns this composer.
     */
    fun stringResource(id: Int, composer: Composer): String = fa.v0_2.V(id, composer)

    /** The home screen's rate nag (RatingDialogContent); ComposableLambdaWrapper's kind 0 recomposes it. */
    fun RatingDialog(onDismiss: kotlin.jvm.functions.Function0<Unit>, onRate: kotlin.jvm.functions.Function0<Unit>, modifier: Modifier, onDecline: kotlin.jvm.functions.Function0<Unit>, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1843915520)
        // Bit 4 of defaults belongs to the modifier, the third parameter (1 shl 2). When that bit
        // is set, the empty Modifier replaces whatever was passed.
        restart.compose { RatingDialogContent(kotlinFunction(onDismiss), kotlinFunction(onRate), if (defaults and 4 != 0) Modifier else modifier, kotlinFunction(onDecline)) }
        // The runtime returns no scope when nothing in the body can invalidate it, so ?. skips
        // registering. The wrapper receives the raw modifier and defaults exactly as this call got
        // them.
        restart.endRestartGroup()?.updateScope(ComposableLambdaWrapper(onDismiss, onRate, modifier, onDecline, changed, defaults).asRestartLambda())
    }
}

/** Material's Text with an explicit Composer (S.MaterialTextKt). */
fun MaterialText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = S.MaterialTextKt.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)
