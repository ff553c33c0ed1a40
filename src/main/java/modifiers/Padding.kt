package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding above, in dp. */
fun Modifier.padded(top: Int): Modifier = padding(top = top.dp)
