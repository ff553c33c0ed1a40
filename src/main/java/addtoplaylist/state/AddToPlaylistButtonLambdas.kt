/*
 * Supplies composable row contents for filled buttons, each drawing a single Text in the theme's
 * button typography with a label from string resources. Both create lambdas build "+ " followed by
 * the create label, so they render the same text.
 */
package addtoplaylist.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R

// Contents of the DareFilledButton instances on the add-to-playlist screen
object AddToPlaylistButtonLambdas {
    val DARE_FILLED_BUTTON_TEXT_CREATE: @Composable RowScope.() -> Unit = {
        val s = "+ "
        Text(buildString {
            append(s)
            append(stringResource(R.string.add_to_playlist_create_button))
        }, style = MaterialTheme.typography.button)
    }

    val DARE_FILLED_BUTTON_TEXT_ADD: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.carousel_new_to_playlist),
            style = MaterialTheme.typography.button)
    }

    /**
     * Produces the same output as DARE_FILLED_BUTTON_TEXT_CREATE, and a change to one is not
     * carried over to the other.
     */
    val DARE_FILLED_BUTTON_TEXT_CREATE_ALT: @Composable RowScope.() -> Unit = {
        val s = "+ "
        Text(buildString {
            append(s)
            append(stringResource(R.string.add_to_playlist_create_button))
        }, style = MaterialTheme.typography.button)
    }
}
