/*
 * Holds the arguments ProgressDetailScreen needs, so the call can be passed around as a plain
 * composable lambda object.
 */
package app.progress.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier as Modifier2
import com.torvitor.android.data.source.newtwork.response.UserProgress
import java.util.Locale

// Re-invokes the detail screen with the captured arguments on recomposition.
internal class ScreenContentLambda(
    val locale: Locale,
    val progress: UserProgress,
    val navigator: Modifier2,
    val onRetry: () -> Unit,
    val onOpenPage: () -> Unit,
    val onClose: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Arguments go positionally, so their order here must match ProgressDetailScreen's
        // parameter order.
        ProgressDetailScreen(
            locale,
            progress,
            navigator,
            onRetry,
            onOpenPage,
            onClose
        )
    }
}
