/*
 * Draws a numbered round badge inside a restart group and registers ProgressIndicatorLambda to
 * replay it. Both colours arrive as packed Long values. They are rebuilt into Compose colours by
 * reading their bits as unsigned.
 */
package app.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.ProgressIndicatorLambda
import uishims.compose

/** The progress area's composables (declared nowhere; written from their restart lambda, app.compose.ProgressIndicatorLambda). */
object ProgressFunctions {
    /**
     * A step of a progress: the number [index] in a round mark of [color], written in [contentColor]
     * (the restart lambda tells only its parameters, an int, a modifier and two packed colours: what
     * it draws is a guess). Composed in [composer]; ProgressIndicatorLambda recomposes it.
     */
    @JvmStatic
    fun progressIndicator(index: Int, modifier: Modifier, color: Long, contentColor: Long, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1937422916)
        group.compose {
            // toULong keeps the bit pattern, so a negative Long, whose top bit is set, yields the
            // same colour it was packed from. The 28 dp circle centres the number.
            Box(modifier.size(28.dp).background(Color(color.toULong()), CircleShape), contentAlignment = Alignment.Center) {
                Text("$index", color = Color(contentColor.toULong()), style = MaterialTheme.typography.labelMedium)
            }
        }
        // The unchecked cast lets the lambda serve as the (Composer, Int) -> Unit block. At
        // runtime it is checked only as a two-argument function.
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(ProgressIndicatorLambda(index, modifier, color, contentColor, changed) as (Composer, Int) -> Unit)
    }
}
