package app.ui.scroll

import androidx.compose.foundation.ScrollState
import app.ui.compose.ComposableFunctionsB

/** The decompiled code's name for scrolling [ScrollState] by [pixels] (negative is up): ComposableFunctionsB.scrollBy. */
suspend fun ScrollState.smoothScrollBy(pixels: Int) = ComposableFunctionsB.scrollBy(this, pixels)
