/*
 * Holds a file, an elevation and a click handler, and renders them through DareFileItem when
 * invoked inside a composition.
 */
package app.files

import androidx.compose.runtime.Composable
import app.ui.util2.DareFileItem
import com.torvitor.android.data.source.newtwork.response.DareFile

class FileItemComposable(
    val file: DareFile,
    val elevation: Float,
    val onClick: (DareFile) -> Unit
) {

    @Composable
    operator fun invoke() {
        DareFileItem(
            file = file,
            elevation = elevation,
            onClick = onClick,
        )
    }

}
