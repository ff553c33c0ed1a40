/*
 * Lays out the Glance widget's content as a padded, centred column: the text in a fixed style, a
 * small gap, then the app icon.
 */
package app.inspiration

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.torvitor.android.R

/**
 * The widget's quote in bold black at [fontSize], centred, with the app's mark under it at the
 * given size in dp.
 */
@Composable
fun Label(fontSize: TextUnit, text: String, buttonWidth: Float, buttonHeight: Float) {
    // The column has 20 dp of padding on every side, and both alignments centre the text and image
    // in the space left.
    Column(
        modifier = GlanceModifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The colour is a fixed black, not a theme colour, so it stays black in dark mode.
        Text(
            text = text,
            style = TextStyle(
                color = ColorProvider(androidx.compose.ui.graphics.Color.Black),
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // This 8 dp spacer is the only gap between the text and the image.
        Spacer(GlanceModifier.height(8.dp))
        // The image size comes straight from buttonWidth and buttonHeight as dp, so 48 and 48 give
        // a 48 dp square. A null contentDescription keeps the image out of accessibility readers.
        Image(
            provider = ImageProvider(R.drawable.apple_touch_icon),
            contentDescription = null,
            modifier = GlanceModifier.size(buttonWidth.dp, buttonHeight.dp)
        )
    }
}
