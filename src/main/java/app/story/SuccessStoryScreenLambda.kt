/*
 * Captures the success story values and callbacks at construction and, when invoked inside
 * composition, passes them unchanged to SuccessStoryScreen.
 */
package app.story

import app.screen.SuccessStoryScreen
import com.torvitor.android.data.source.newtwork.response.DareFile
import h0.p_2
import androidx.compose.runtime.Composable
import java.util.Locale

/**
 * Fields mirror DataState's four values plus a modifier and four callbacks; since they are fixed,
 * showing new state needs a new instance.
 */
class SuccessStoryScreenLambda(
    private val locale: Locale,
    private val dailyDareFile: DareFile?,
    private val isAppRated: Boolean,
    private val successStory: DareFile?,
    private val modifier: p_2,
    private val onBack: () -> Unit,
    private val onRate: () -> Unit,
    private val onShare: () -> Unit,
    private val onDismiss: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        SuccessStoryScreen(
            locale = locale,
            dailyDareFile = dailyDareFile,
            isAppRated = isAppRated,
            successStory = successStory,
            modifier = modifier,
            onBack = onBack,
            onRate = onRate,
            onShare = onShare,
            onDismiss = onDismiss
        )
    }
}
