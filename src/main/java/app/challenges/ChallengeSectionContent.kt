/*
 * Wraps an index as a lazy-list item that draws a section header: index 0 shows the challenges
 * title, and any other index, such as Subtitle's 1, shows the no-items text with 30 dp of top
 * padding.
 */
package app.challenges

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import components.SectionHeader

@JvmInline
value class ChallengeSectionContent(private val index: Int) {

    @Composable
    context(scope: LazyItemScope)
    operator fun invoke() {
        when (index) {
            0 -> SectionHeader(stringResource(R.string.challenges_title))
            else -> SectionHeader(stringResource(R.string.comms_no_items_available), modifier = Modifier.padding(top = 30.dp))
        }
    }

    companion object {
        val Title = ChallengeSectionContent(0)
        val Subtitle = ChallengeSectionContent(1)
    }
}
