package font

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

// Compose's font style and weight under the invented names of app/ui/support/UiUtils.kt.

/** FontStyle(value): 0 normal, 1 italic. */
fun FontStyleSpec(value: Int): FontStyle = FontStyle(value)

object FontWeightSpec {
    /** The weight of an emphasised label. */
    @JvmField
    val emphasis: FontWeight = FontWeight.SemiBold
}
