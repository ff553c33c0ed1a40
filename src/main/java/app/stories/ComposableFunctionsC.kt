package app.stories

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.mediaplayer.ComposeLambda
import coil.compose.AsyncImage
import model.MediaType
import uishims.compose

/** Composable helpers of the stories' and streak's cards (declared nowhere; written from StreakCalendar, its caller). */
object ComposableFunctionsC {

    /** [modifier] padded by [start], [top] and [end] dp; bits 0, 1 and 2 of [defaults] leave each at 0. */
    fun padded(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int): Modifier =
        uishims.padding(
            modifier,
            if (defaults and 1 != 0) 0f else start,
            if (defaults and 2 != 0) 0f else top,
            if (defaults and 4 != 0) 0f else end,
            0f,
        )

    /**
     * A story (declared nowhere; written from its restart lambda, app.mediaplayer.ComposeLambda kind
     * 2): its picture from [imageUrl], the [title] and the [story] below, in a column; [mediaType] and
     * [enabled] are not read. Composed in [composer]; ComposeLambda recomposes it.
     */
    fun StoryContent(
        title: String,
        story: String,
        imageUrl: String,
        mediaType: MediaType,
        enabled: Boolean,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val group = composer.startRestartGroup(-302254981)
        group.compose {
            Column(modifier) {
                AsyncImage(imageUrl, title, Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop)
                Text(title, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.h6)
                Text(story, style = MaterialTheme.typography.body1)
            }
        }
        group.endRestartGroup()?.updateScope(ComposeLambda(title, story, imageUrl, mediaType, enabled, modifier, changed))
    }
}
