package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Calls [onTap] on a tap anywhere in the element, beside what its children do with it. */
fun Modifier.onTapGesture(onTap: () -> Unit): Modifier = pointerInput(onTap) { detectTapGestures { onTap() } }
