/*
 * Singleton composable lambda that draws a button label. It reads a string resource through the
 * composer and shows it with a modifier built from Modifier and the text style taken from the
 * typography composition local. It returns without drawing when the changed flags mark its input
 * as unchanged and the composer is skipping.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui2

import G.a0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import S.k
import kotlin.Unit
import kotlin.jvm.functions.Function3

object SosButtonContent : Function3<a0_2, Composer, Int, Unit> {
        override fun invoke(
            button: a0_2,
            composer: Composer,
            changed: Int,
        ) {
            // The check passes only when bit 4 is set and bit 0 is clear: changed 16 masks to 16
            // and may skip, while changed 17 masks to 17 and always redraws.
            if ((changed and 0b10001) == 0b10000 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = fa.v0_2.V(2131886995, composer)
                val modifier = androidx.compose.foundation.layout.c_2.n(Modifier, null, 3)
                val style = (composer.consume(S.P2_2.b) as S.O2_2).k
                // Centered label text drawn with the button text style
                S.N2_2.b(
                    text, modifier, 0L, 0L, null, null, null, 0L, null, a1.i(3), 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65020
                )
            }
        }
    }
