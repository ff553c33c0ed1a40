package style

/** A text alignment by its int value (3 is Center), as ui2.TextButtonContent calls it. */
fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = a1.i(value)
