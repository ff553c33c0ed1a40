/*
 * Draws a fixed right-arrow drawable as a decorative icon; the null content description keeps it
 * out of accessibility announcements.
 */
package widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.torvitor.android.R

/** The arrow at a card's end that says it opens. */
@Composable
fun TrailingArrow(modifier: Modifier = Modifier) {
    Icon(painterResource(R.drawable.arrow_right_medium), null, modifier)
}
