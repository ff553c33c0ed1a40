/*
 * Draws a product card as a clickable surface holding a column. The column has an optional image,
 * the name, an optional subtitle, and a row with the length label and a play control. A tap on the
 * card goes to onOpen, while the Play, Pause and Unlock buttons all call the same onPlay, so the
 * caller decides what that tap means. The file annotations put these functions in the
 * ComposableFunctionsC class for Java callers, and any other file with the same annotations adds
 * its functions to that class too.
 */
@file:JvmName("ComposableFunctionsC")
@file:JvmMultifileClass

package app.util7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.productlist.IconContentHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mediaplayer.FileItemState
import coil.compose.AsyncImage
import com.google.android.gms.internal.play_billing.B_2
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile

/** The background of the product card at [index] of [items], drawn with the caller's composer. */
fun itemPainter(items: List<*>, index: Int, composer: Composer): Painter =
    B_2.X(R.drawable.image_placeholder_card, composer, 0)

/**
 * A product's card: its image and name, a file product's length, and its play button (Pause while
 * it plays; Unlock where the user may not play it). A tap on the card opens the product.
 */
@Composable
fun ShowProductCard(
    name: String,
    imageUrl: String,
    isFile: Boolean,
    file: DareFile?,
    isAlternate: Boolean,
    duration: Long,
    cardWidth: Float,
    isAvailable: Boolean,
    onPlay: () -> Unit,
    modifier: Modifier,
    state: FileItemState,
    isSelected: Boolean = false,
    onOpen: () -> Unit,
    subtitle: String? = null,
    isCompact: Boolean = false,
) {
    // The whole card width takes taps, and the alternate style only raises the tonal elevation
    // from 2 to 4 dp.
    Surface(Modifier.fillMaxWidth().clickable(onClick = onOpen), tonalElevation = if (isAlternate) 4.dp else 2.dp) {
        // The caller's modifier goes on the inner column, not the surface, so it shapes the padded
        // content and leaves the clickable area full width; the 12 dp padding is added after
        // whatever the caller's modifier sets.
        Column(modifier.padding(12.dp)) {
            // Compact cards leave the image out; otherwise the image is half as tall as the card
            // is wide, so a cardWidth of 300 gives an image 150 dp tall.
            if (!isCompact) AsyncImage(imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth().height((cardWidth / 2).dp))
            Text(name, style = MaterialTheme.typography.titleMedium)
            subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The duration is multiplied by 1000 before it goes to B_2.H, so 90 is passed on
                // as 90000. A non-file product, or a length of zero or less, gets an empty text
                // with the same weight, so the button still sits at the end of the row.
                if (isFile && duration > 0) Text(B_2.H(duration * 1000L), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                else Text("", Modifier.weight(1f))
                // Without a file there is no button at all, whatever isAvailable holds.
                if (file != null) {
                    if (isAvailable) {
                        // Buffering counts as playing, so the button shows Pause while the media
                        // loads as well as while it plays.
                        val playing = state == FileItemState.Play || state == FileItemState.Buffering
                        Button(onClick = onPlay) { Text(stringResource(if (playing) R.string.lists_pause else R.string.lists_play)) }
                    } else {
                        // A locked product still calls the same onPlay, so the caller has to tell
                        // the locked case apart itself.
                        TextButton(onClick = onPlay) {
                            // The lock (the first commit's product icon content).
                            IconContentHolder.iconContent.invoke(currentComposer, 0)
                            Text(stringResource(R.string.lists_unlock))
                        }
                    }
                }
            }
        }
    }
}
