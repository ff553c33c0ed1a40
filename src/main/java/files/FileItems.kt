package files

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.InfoCardContent
import com.torvitor.android.R
import model.MediaType

/**
 * A file as the looping pager shows it (TextParser.fileItem): its picture under its name and
 * description (InfoCardContent's image card), and "Downloaded" at the top end when it is on the
 * device; the card marks no media type.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun FileItem(name: String, description: String, imageUrl: String, mediaType: MediaType, isLocal: Boolean, modifier: Modifier) {
    Box(modifier) {
        InfoCardContent(imageUrl, U5.Q_2.None, false, name, description).invoke(currentComposer, 0)
        if (isLocal) Text(stringResource(R.string.lists_downloaded), Modifier.align(Alignment.TopEnd).padding(8.dp))
    }
}
