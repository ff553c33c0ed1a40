package app.scroll

import androidx.compose.foundation.ScrollState
import app.ui.compose.ComposableFunctionsB

/** The decompiled code's name for scrolling [state] by [pixels] (negative is up): ComposableFunctionsB.scrollBy. */
suspend fun scrollByPixels(state: ScrollState, pixels: Int) = ComposableFunctionsB.scrollBy(state, pixels)
