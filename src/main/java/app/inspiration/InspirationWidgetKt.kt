/*
 * Draws the quote on a rounded, clickable background, picking a font size that fits the widget.
 * The quote is laid out with a bold, centered TextPaint at each size from 22 down to 13 sp. The
 * first size whose height fits is used, reduced by 2. A click runs InspirationActionCallback with
 * from_widget set to true.
 */
package app.inspiration

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import kotlin.math.roundToInt

/**
 * Tried from largest to smallest, so the first match is the largest that fits.
 */
private val fontSizeRange = 22 downTo 13

@Composable
fun QuoteText(size: DpSize, quote: String) {
    val context = LocalContext.current

    val paint = TextPaint().apply {
        isAntiAlias = true
        color = Color.BLACK
        typeface = Typeface.DEFAULT_BOLD
        isElegantTextHeight = true
        textAlign = Paint.Align.CENTER
    }

    // A 40 dp margin is taken from width and height, in dp. For example, a 200 dp wide widget
    // leaves 160 dp, which is 320 px at density 2.
    val available = (size.width.value - 40)
    val availableHeight = (size.height.value - 40)

    // Largest font size whose laid-out quote fits the available height, reduced by 2
    val fontSize = fontSizeRange
        .firstOrNull {
            // scaledDensity turns sp into pixels, so the measured height is in the same pixel
            // units as the limit.
            paint.textSize = it * context.resources.displayMetrics.scaledDensity
            StaticLayout.Builder.obtain(
                quote,
                0,
                quote.length,
                paint,
                (available * context.resources.displayMetrics.density).roundToInt()
            )
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .let {
                    // That setter exists only from API 28; older versions use the builder
                    // unchanged. If nothing fits, the size falls back to 13 − 2 = 11 sp. A first
                    // fit at 18 gives 16 sp.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) it.setUseLineSpacingFromFallbacks(true) else it
                }
                .build()
                .height < (availableHeight * context.resources.displayMetrics.density).roundToInt()
        }
        ?.minus(2)
        ?: (fontSizeRange.last - 2)

    // Narrow widgets under 160 dp get the 32 by 49 dp pair, others 46 by 69.
    val (buttonWidth, buttonHeight) = if (size.width < 160.dp) 32.dp to 49.dp else 46.dp to 69.dp

    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .cornerRadius(22.dp)
            .background(ImageProvider(2131231113))
            .clickable(
                actionRunCallback<InspirationActionCallback>(
                    actionParametersOf(
                        ActionParameters.Key<Boolean>("from_widget") to true
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only the raw dp values of the button size are passed on.
        Label(
            fontSize = fontSize.sp,
            text = quote,
            buttonWidth = buttonWidth.value,
            buttonHeight = buttonHeight.value
        )
    }
}
