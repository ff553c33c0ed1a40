/*
 * Builds a composable slot that shows a playlist's file count through a formatted string resource,
 * faded by the given alpha, and returns it as Any for a caller to invoke later.
 */
package H6

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.Playlist

/**
 * A playlist row's trailing slot (an R8-merged lambda under its invented name): how many sessions
 * it holds, in the content's alpha.
 */
fun r_2(data: Playlist, animationAlpha: MutableFloatState, globalAlpha: Float): Any {
    // globalAlpha is captured as a plain value, so the slot keeps the alpha it was built with.
    val content: @Composable () -> Unit = {
        Text(stringResource(R.string.playlist_files_count, data.filesCount.toString()), Modifier.alpha(globalAlpha))
    }
    return content
}
