/*
 * Wraps a drawable resource in a composable lambda that draws it as an icon with no content
 * description, returned as Any.
 */
package playericons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** A play button's icon (kind 10 of an R8-merged content lambda): the drawable [iconRes]. */
fun PlayIconContent(iconRes: Int, kind: Int): Any {
    val content: @Composable () -> Unit = { Icon(painterResource(iconRes), contentDescription = null) }
    return content
}
