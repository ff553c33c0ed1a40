package addtoplaylist.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvitor.android.data.source.newtwork.response.Playlist
import uishims.compose

/**
 * A lazy list's row (declared nowhere; written from its caller, ComposeEventLambda, kind 0 for the
 * playlists of kind 1, kind 3 for the webinars of kind 11): item `index` of [items], by its name (a
 * playlist's; another item's text), a tap hands the item to [onSelect]. What the rows draw beyond
 * that the callers don't tell.
 */
@Suppress("UNCHECKED_CAST")
class ListItemContent(
    val kind: Int,
    val items: List<*>,
    val onSelect: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        val label = if (item is Playlist) item.name else item.toString()
        composer.compose {
            Text(
                label,
                Modifier.fillMaxWidth().clickable { (onSelect as (Any?) -> Unit)(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
