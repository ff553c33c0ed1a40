package textalign

import androidx.compose.ui.text.style.TextAlign

/** A TextAlign from its int value (3 is Center, 5 Start), under the invented name of app/ui/support/UiUtils.kt. */
fun TextAlignment(value: Int): TextAlign = a1.i(value)
