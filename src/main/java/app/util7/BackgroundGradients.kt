/*
 * Builds the app's background as a vertical brush with two colours, top then bottom, each picked
 * by whether the Material theme is light. Both ends are Long colour values that are turned into
 * Color before the brush is made.
 */
package app.util7

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The background gradient that app/ui/content2/ComposableContent.kt calls as ComposableFunctionsC.getBackgroundGradient() (a name ProductCards.kt's file facade holds). */
object BackgroundGradients {
    /** The app's background gradient, top to bottom, as the challenges screen draws it (light or dark with the theme). */
    @Composable
    fun getBackgroundGradient(): Brush {
        val light = MaterialTheme.colors.isLight
        val top = if (light) AppColors.gradientTopLight else AppColors.gradientTopDark
        val bottom = if (light) AppColors.gradientBottomLight else graphics.GraphicsDefaults.colorOf(4281018418L)
        return Brush.verticalGradient(listOf(packed(top), packed(bottom)))
    }

    /**
     * Every end colour passes through here, so the Long values from AppColors and GraphicsDefaults
     * become the Color objects the brush takes.
     */
    private fun packed(value: Long): Color = uishims.colorOf(value)
}
