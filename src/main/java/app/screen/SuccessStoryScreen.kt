/*
 * Lays out the success story as a full-size column with 16 dp padding and 16 dp gaps. From top to
 * bottom it shows a close button, the story's name and description, today's dare, the rate button
 * and the support text button. It keeps no state of its own: everything shown comes from the
 * parameters, and every tap goes straight to a callback. A section disappears when its input is
 * missing: the story or the dare when it is null, and the rate button once isAppRated is true.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile
import java.util.Locale

/**
 * The success story's content: the story, today's dare (a tap leaves the story for the dare:
 * [onDismiss] with true), the rating (until the app is rated) and a way to support to tell one's
 * own story ([onShare]).
 */
@Composable
fun SuccessStoryScreen(
    locale: Locale,
    dailyDareFile: DareFile?,
    isAppRated: Boolean,
    successStory: DareFile?,
    modifier: Modifier,
    onBack: () -> Unit,
    onRate: () -> Unit,
    onShare: () -> Unit,
    onDismiss: (Boolean) -> Unit,
) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The close icon has no content description, and it calls onBack rather than onDismiss.
        IconButton(onClick = onBack) { Icon(Icons.Default.Close, contentDescription = null) }
        successStory?.let { story ->
            Text(story.name, style = MaterialTheme.typography.h5)
            Text(story.description)
        }
        dailyDareFile?.let { dare ->
            Text(stringResource(R.string.misc_story_daily_dare), style = MaterialTheme.typography.subtitle1)
            // The whole card is the tap target, and this is the only call of onDismiss here,
            // always with true.
            Surface(Modifier.fillMaxWidth().clickable { onDismiss(true) }, elevation = 2.dp) {
                Text(dare.name, modifier = Modifier.padding(16.dp))
            }
        }
        if (!isAppRated) {
            Button(onClick = onRate, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.misc_story_rate))
            }
        }
        // The support button shows whatever the other inputs are.
        TextButton(onClick = onShare, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.support_title)) }
    }
}
