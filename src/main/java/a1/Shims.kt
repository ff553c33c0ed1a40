/*
 * Maps 1 to 6 onto six TextAlign constants; any other int, such as 0 or 7, gives Unspecified.
 */
package a1

import androidx.compose.ui.text.style.TextAlign

/** A TextAlign from its int value (`a1.i(3)` is Center), as the decompiled code boxes it. */
fun i(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
