package S

import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Dp

/** Material's ChipDefaults under the decompiled code's invented name. */
@OptIn(ExperimentalMaterialApi::class)
object k2_2 {
    /** LeadingIconSize */
    val c: Dp = ChipDefaults.LeadingIconSize
}
