/*
 * Implements a button's inner content as a plain composable function object. Given a composer and
 * change mask, it either skips, or lays out a row padded by the stored values. Inside that row the
 * stored RowScope content is centred horizontally and vertically.
 */
package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import uishims.LambdaCalls
import uishims.compose

/**
 * A button's content (declared nowhere; written from app.mediaplayer.StreakCalendar kind 1, its
 * caller, which provides the content colour around it): [content], a composable of a RowScope,
 * centred in a row within [padding]. [kind] is the caller's selector (1).
 */
class PaddedContent(
    val padding: PaddingValues,
    val content: ComposableLambda,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean no parameter changed; when the composer also permits
        // skipping, the previous output is kept. Any other value, such as 0 on first composition,
        // composes the row.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose {
                Row(Modifier.padding(padding), Arrangement.Center, Alignment.CenterVertically) {
                    // The content runs with the row's scope, the ambient composer and mask 0, so
                    // it checks its own inputs afresh.
                    LambdaCalls.invoke3(content, this, currentComposer, 0)
                }
            }
        }
    }
}
