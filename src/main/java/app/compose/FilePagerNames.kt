/*
 * Exposes DareFile fields and the pager's page count under short extension names, and supplies the
 * day-file card the pager page draws. The card stacks a rounded, cropped picture that takes all
 * spare height, with an optional lock icon over its centre. Below the picture come a caption with
 * the day name and a title with the file name.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torvitor.android.R
import com.torvitor.android.data.source.newtwork.response.DareFile

// The names FilePagerPage2 (a foundation pager's page of days' files) reads, declared nowhere else:
// DareFile's fields and the pager's page count under their shrunk names, and the day's file card
// (B_2.a) it draws.

/** name */
internal val DareFile.i: String get() = name

/** date, as the server writes it */
internal val DareFile.e: String get() = date

/** imageUrl */
internal val DareFile.U: String get() = imageUrl

/** pageCount */
internal fun PagerState.l(): Int = pageCount

/** A day's file: its picture, [dayName] and [name], with a lock when [locked] (the user may not open it). */
@Composable
fun DayFileCard(name: String, dayName: String, imageUrl: String, locked: Boolean, modifier: Modifier) {
    // The 16dp padding is added to the caller's modifier, inside whatever size that modifier sets.
    Column(modifier.padding(16.dp)) {
        // weight(1f) gives the picture whatever height the two text lines leave, so the card needs
        // a bounded height from its modifier; the clip rounds the image's corners.
        Box(Modifier.fillMaxWidth().weight(1f).clip(RoundedCornerShape(20.dp))) {
            // A null content description leaves the picture unannounced; Crop fills the box and
            // cuts off what overflows it.
            coil.compose.AsyncImage(imageUrl, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            // Drawn after the image in the same Box, so the lock sits on top of the picture.
            if (locked) Icon(painterResource(R.drawable.ic_lock), null, Modifier.align(Alignment.Center))
        }
        // The 8dp top padding separates the day name from the picture.
        Text(dayName, style = MaterialTheme.typography.caption, modifier = Modifier.padding(top = 8.dp))
        Text(name, style = MaterialTheme.typography.h6)
    }
}
