/*
 * Holds a file list, spacing, modifier and click handler, and renders them through ItemList when
 * invoked in a composition, passing the handler as its item click callback.
 */
package app.files

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.util2.ItemList
import com.torvitor.android.data.source.newtwork.response.DareFile

class FileListContentLambda(
    val files: List<DareFile>,
    val spacing: Float,
    val modifier: Modifier,
    val onClick: (DareFile) -> Unit
) {

    @Composable
    operator fun invoke() {
        ItemList(
            items = files,
            spacing = spacing,
            modifier = modifier,
            onItemClick = onClick
        )
    }
}
