package padding

import androidx.compose.ui.Modifier

/** Padding under the invented name of app/ui/CategoryComposables.kt. */
object Paddings {
    /** padding(start, top, end); defaults bits 0 and 1 leave start and top at 0 */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int): Modifier =
        androidx.compose.foundation.layout.a_2.m(modifier, start, top, end, 0f, defaults or 8)
}
