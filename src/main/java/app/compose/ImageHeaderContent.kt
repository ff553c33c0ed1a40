/*
 * Draws a card: a row with a rounded 20dp background brush and 20dp padding, holding a 60dp image
 * or a fallback icon, a column of texts and, unless compact, a trailing arrow. The two
 * constructors take the same types in different orders and set mode to 0 or 1, and content chooses
 * its layout from mode. Mode 0 shows title in a small muted header line, subtitle as body text,
 * then footnote, with the arrow outside the column. Mode 1 shows footnote in the header line,
 * title as auto-sized text beside the arrow, then subtitle.
 */
package app.compose

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brushes.cardBackgroundBrush
import image.UriImage
import text.AutoSizeText
import theme.mutedContentColor
import theme.smallTextStyle
import widgets.TrailingArrow
import kotlin.jvm.functions.Function2

/**
 * All fields are set once in a constructor and only read by content.
 */
class ImageHeaderContent : Function2<Composer, Int, Unit> {
    /**
     * Only the constructors assign this field: 0 for the first one and 1 for the second. content
     * treats any value other than 0 as the second layout.
     */
    val mode: Int
    /**
     * When this is null, both layouts draw a fixed drawable icon in the same 60dp clipped slot
     * instead.
     */
    val imageUri: Uri?
    val compact: Boolean
    val subtitle: String
    val footnote: String
    val title: String

    /**
     * Overload resolution depends on the Boolean being the second parameter here. Calling with
     * compact in this position selects mode 0.
     */
    constructor(imageUri: Uri?, compact: Boolean, subtitle: String, footnote: String, title: String) {
        this.mode = 0
        this.imageUri = imageUri
        this.compact = compact
        this.subtitle = subtitle
        this.footnote = footnote
        this.title = title
    }

    /**
     * With the Boolean last, this overload selects mode 1. The strings keep the same order as in
     * the first constructor.
     */
    constructor(imageUri: Uri?, subtitle: String, footnote: String, title: String, compact: Boolean) {
        this.mode = 1
        this.imageUri = imageUri
        this.subtitle = subtitle
        this.footnote = footnote
        this.title = title
        this.compact = compact
    }

    /**
     * The Composer and changed flags are forwarded unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) = uishims.invokeComposable(content, composer, changed)
    private val content: @Composable () -> Unit = {
        if (this.mode == 0) {
            // Both branches open with an identical card frame, image slot and header icon. They
            // differ only in which strings go where and in how the arrow is placed.
            Row(Modifier.background(cardBackgroundBrush(), RoundedCornerShape(20.dp)).padding(20.dp)) {
                // Falls back to a placeholder icon when there is no image
                imageUri?.let {
                    // ContentScale.Crop fills the 60dp square, and clip rounds its corners to
                    // 16dp.
                    UriImage(
                        it,
                        Modifier.size(60.dp).clip(RoundedCornerShape(16.dp)).align(Alignment.CenterVertically),
                        contentDescription = null,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } ?: Icon(
                    painterResource(2131231438),
                    null,
                    Modifier.size(60.dp).clip(RoundedCornerShape(16.dp)).align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )
                // weight(1f) lets this column take the width left over after the image, which
                // pushes the arrow to the row's end.
                Column(Modifier.padding(start = 15.dp).weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The header icon is 12dp at half alpha, tinted with the muted content
                        // colour.
                        Icon(
                            painterResource(2131231152),
                            null,
                            Modifier.alpha(0.5f).size(12.dp),
                            tint = MaterialTheme.colorScheme.mutedContentColor()
                        )
                        // In mode 0 the header line holds title, limited to one line.
                        Text(
                            title,
                            Modifier.padding(start = 5.dp),
                            color = MaterialTheme.colorScheme.mutedContentColor(),
                            maxLines = 1,
                            style = MaterialTheme.typography.smallTextStyle()
                        )
                    }
                    // subtitle fills the column width and ellipsizes after two lines.
                    Text(
                        subtitle,
                        Modifier.fillMaxWidth().padding(vertical = 5.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // footnote has no line limit in this layout.
                    Text(
                        footnote,
                        color = MaterialTheme.colorScheme.mutedContentColor(),
                        style = MaterialTheme.typography.smallTextStyle()
                    )
                }
                if (!compact) {
                    // The arrow is a separate child of the row, 24dp wide with 20dp start padding,
                    // vertically centred against the image.
                    TrailingArrow(Modifier.padding(start = 20.dp).size(24.dp).align(Alignment.CenterVertically))
                }
            }
        } else {
            Row(Modifier.background(cardBackgroundBrush(), RoundedCornerShape(20.dp)).padding(20.dp)) {
                // Falls back to a placeholder icon when there is no image
                imageUri?.let {
                    UriImage(
                        it,
                        Modifier.size(60.dp).clip(RoundedCornerShape(16.dp)).align(Alignment.CenterVertically),
                        contentDescription = null,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                } ?: Icon(
                    painterResource(2131231438),
                    null,
                    Modifier.size(60.dp).clip(RoundedCornerShape(16.dp)).align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )
                // Unlike mode 0, this column carries no weight, and the arrow sits inside it.
                Column(Modifier.padding(start = 15.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painterResource(2131231152),
                            null,
                            Modifier.alpha(0.5f).size(12.dp),
                            tint = MaterialTheme.colorScheme.mutedContentColor()
                        )
                        // This layout puts footnote where mode 0 puts title.
                        Text(
                            footnote,
                            Modifier.padding(start = 5.dp),
                            color = MaterialTheme.colorScheme.mutedContentColor(),
                            maxLines = 1,
                            style = MaterialTheme.typography.smallTextStyle()
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The text takes weight 1f in its row. Its end padding is 15dp when an
                        // arrow follows and 0dp when compact, so a compact card has no trailing
                        // gap.
                        AutoSizeText(
                            title,
                            Modifier.weight(1f).padding(
                                top = 5.dp,
                                end = if (compact) 0.dp else 15.dp,
                                bottom = 5.dp
                            ),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        if (!compact) {
                            // Here the arrow is called with no modifier, unlike mode 0's 24dp
                            // arrow.
                            TrailingArrow()
                        }
                    }
                    // subtitle uses the small muted style and has no line limit.
                    Text(
                        subtitle,
                        color = MaterialTheme.colorScheme.mutedContentColor(),
                        style = MaterialTheme.typography.smallTextStyle()
                    )
                }
            }
        }
    }
}
