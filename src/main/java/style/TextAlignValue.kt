package style

/** A text alignment by its int value (5 is Justify), as app.category.DareCardContent calls it. */
fun TextAlignValue(value: Int): androidx.compose.ui.text.style.TextAlign = a1.i(value)
