/*
 * A row builder for lazy lists. Each call looks up the item at the given index and builds a click
 * that hands the item to onSelect. It then composes a playlist row or a plain text row.
 */
package addtoplaylist.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.playlist.details.PlaylistCoverCard
import com.torvitor.android.data.source.newtwork.response.Playlist
import uishims.compose

/**
 * A lazy list's row (declared nowhere; written from its caller, ComposeEventLambda, kind 0 for the
 * playlists of kind 1, kind 3 for the webinars of kind 11): item `index` of [items], a tap hands it
 * to [onSelect]. A playlist's row (the add-to-playlist dialog's) is its cover card and name; another
 * item's is its text (what a webinar's row draws the callers don't tell).
 */
@Suppress("UNCHECKED_CAST")
class ListItemContent(
    val kind: Int,
    val items: List<*>,
    val onSelect: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Throws IndexOutOfBoundsException when index is past the end, so the list's item count
        // must match items.
        val item = items[index]
        // The cast is unchecked, so a type mismatch only fails when onSelect runs.
        val select = { (onSelect as (Any?) -> Unit)(item) }
        composer.compose {
            // A smart cast: inside this branch item is a Playlist, so its name reads directly.
            if (item is Playlist) {
                Row(Modifier.fillMaxWidth().clickable(onClick = select), verticalAlignment = Alignment.CenterVertically) {
                    PlaylistCoverCard(item)
                    Text(item.name, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.padding(start = 8.dp))
                }
            } else {
                // Any other item shows its toString(). clickable comes before padding, so the
                // padded area is part of the touch target.
                Text(item.toString(), Modifier.fillMaxWidth().clickable(onClick = select).padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
