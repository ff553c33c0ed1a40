/*
 * Draws a challenge's detail view inside a Compose restart group. The group opens on the given
 * composer, then a column is composed with back button, title and close button in one row and the
 * description under it, and the group is closed. When the runtime returns a scope, a ComposeLambda
 * holding every argument is registered, so the runtime can later re-run this function by itself
 * when what it read changes.
 */
package app.challenge

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mediaplayer.ComposeLambda
import com.torvitor.android.R
import uishims.compose

/**
 * A challenge's details (declared nowhere; written from its restart lambda, ComposeLambda kind 0):
 * back ([onBack]), the [title] and close ([onClose]) in a row, the [description] below; [enabled]
 * enables the two buttons. Composed in [composer]; ComposeLambda recomposes it.
 */
@Suppress("DEPRECATION")
fun ChallengeDetailContent(
    title: String,
    description: String,
    modifier: Modifier,
    onBack: () -> Unit,
    onClose: () -> Unit,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
) {
    // The fixed key lets the runtime match this group across recompositions; every start must be
    // paired with the endRestartGroup below, or the slot table is left unbalanced.
    val group = composer.startRestartGroup(-1120420546)
    group.compose {
        Column(modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, enabled = enabled) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.lists_back)) }
                // Weight 1f gives the title all the width the two buttons leave, which keeps the
                // close button pinned to the row's end however long the title is.
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.h6)
                IconButton(onClick = onClose, enabled = enabled) { Icon(Icons.Filled.Close, stringResource(R.string.media_close)) }
            }
            // Only the description gets 16dp side padding; the row's edges come from the icon
            // buttons themselves.
            Text(description, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.body1)
        }
    }
    // A null scope means nothing read inside the group can invalidate it, so there is nothing to
    // re-run and no lambda is registered.
    group.endRestartGroup()?.updateScope(ComposeLambda(title, description, modifier, onBack, onClose, enabled, changed))
}
