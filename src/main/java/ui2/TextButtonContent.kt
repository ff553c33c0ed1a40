/*
 * Renders the label of an OK text button as Material text in the theme's primary color and large
 * label typography, skipping the work when the composer allows it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui2

import androidx.compose.runtime.Composer

import style.TextAlign
import ui2.ButtonScope
import com.torvitor.android.R

object TextButtonContent: Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(p1: ButtonScope, p2: Composer, p3: Int) {
        // Masking with 17 keeps bits 0 and 4, so a p3 of 16 skips when the composer is skipping,
        // while 17 or 0 always renders the text.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        MaterialText(
            ComposeHelpers.stringResource(R.string.txt_ok, p2),
            null,
            p2.consume(LocalColorScheme).primary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            AppTypography.labelLarge(p2.consume(LocalTypography)),
            p2,
            0,
            0,
            65018
        )
    }
}
