@file:JvmName("SideEffectFunctionsKt")
@file:JvmMultifileClass

package app.ui.util3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import app.data.AvailabilityType
import app.mediaplayer.FileItemState
import app.ui.color.PlayingData
import com.torvitor.android.data.source.newtwork.response.DareFile
import com.torvitor.android.data.source.newtwork.response.Product
import products.isFileProduct

// A product card's states, as the decompiled product list reads them.
/** What the player does with [file]: idle unless it is the one it has. */
fun getPlaybackState(playing: PlayingData, file: DareFile?): FileItemState =
    if (file != null && playing.fileId == file.id) playing.playerState else FileItemState.Idle

/** Whether the product is a single file (its card plays it). */
fun isFile(product: Product): Boolean = product.isFileProduct

/** Whether everyone may open the product. */
fun isAvailable(product: Product): Boolean = product.availabilityType == AvailabilityType.Free

/** The card's background: [painter] behind its content, no padding. */
fun applyZeroPadding(modifier: Modifier, painter: Painter): Modifier = modifier.paint(painter, contentScale = ContentScale.Crop)
