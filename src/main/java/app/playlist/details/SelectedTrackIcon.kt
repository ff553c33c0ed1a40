/*
 * Draws the close icon that marks a track in edit mode; its null description leaves the icon
 * unannounced by accessibility services.
 */
package app.playlist.details

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.torvitor.android.R

/** The icon of a track in edit mode: a tap takes it out of the playlist. */
@Composable
fun SelectedTrackIcon() {
    Icon(painterResource(R.drawable.ic_close), contentDescription = null)
}
