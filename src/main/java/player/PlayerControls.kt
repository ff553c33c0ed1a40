/*
 * Lays out the player's three icon buttons in one row, each calling only its own callback. No
 * playback state is read, so the play icon never changes.
 */
package player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import com.torvitor.android.R

/** The player's row of controls: back, play and forward, each calling its callback. */
@Composable
fun PlayerControls(onBack: () -> Unit, onPlay: () -> Unit, modifier: Modifier, onForward: () -> Unit) {
    // SpaceEvenly puts equal gaps before, between and after the three buttons.
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        // Back reuses the forward arrow drawable, mirrored horizontally by scale(-1, 1).
        IconButton(onBack) { Icon(painterResource(R.drawable.ic_arrow_forward), null, Modifier.scale(-1f, 1f)) }
        IconButton(onPlay) { Icon(painterResource(R.drawable.ic_play_circle), null) }
        IconButton(onForward) { Icon(painterResource(R.drawable.ic_arrow_forward), null) }
    }
}
