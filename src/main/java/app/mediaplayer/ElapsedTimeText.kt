/*
 * Draws one row: a label that takes the free width, then the time left. The time left is duration
 * minus currentPosition, formatted by StringFormatter.formatTime, drawn in the given tint with the
 * theme's button text style. The composer invokes it with changed flags, and it may skip the whole
 * row when they report no change. Either value of type draws the same row.
 */
@file:OptIn(InternalComposeApi::class)

package app.mediaplayer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import S.P2_2.b as LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import uishims.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

/**
 * tint is a packed color stored as a Long. It is reinterpreted as a ULong to build the Color, so
 * its bit pattern is kept.
 */
class ElapsedTimeText(
    private val content: String,
    private val duration: Long,
    private val type: Int,
    private val currentPosition: Long,
    private val tint: Long
) : Function2<Composer, Int, Unit> {


    // Composed through the composer it is given: a restart lambda is not @Composable itself.
    override fun invoke(composer: Composer, i: Int) = composer.compose {
        when(type){
            0 ->  {
                // Returning right after skipToGroupEnd leaves the row out entirely when bits 0–1
                // equal 2 and the composer allows skipping.
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@compose
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the label stretch, while the time keeps its own width plus
                    // 12dp before it and 24dp after it.
                    Text(
                        text = content,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f)
                    )
                    // Example: duration 180000 and currentPosition 45000 pass 135000 to
                    // formatTime. A position past the duration passes a negative value.
                    Text(
                        text = StringFormatter.formatTime(duration - currentPosition),
                        modifier = Modifier
                            .padding(start = 12.dp, end = 24.dp),
                        color = Color(tint.toULong()),
                        style = (composer.consume(LocalTypography) as Typography).button
                    )

                }

            }
            else ->  {
                if ((i and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@compose
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = content,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f)
                    )
                    Text(
                        text = StringFormatter.formatTime(duration - currentPosition),
                        modifier = Modifier
                            .padding(start = 12.dp, end = 24.dp),
                        color = Color(tint.toULong()),
                        style = (composer.consume(LocalTypography) as Typography).button
                    )

                }

            }
        }
    }

}
