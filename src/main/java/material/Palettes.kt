/*
 * Aliases Material's Colors and Typography and exposes their CompositionLocals as static fields
 * that Java can read.
 */
package material

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

// Invented names of app/ui/support/UiUtils.kt for Material's (M2) colours and typography.
typealias ColorPalette = Colors

typealias TypeScale = Typography

object ColorPalettes {
    @JvmField
    val local: ProvidableCompositionLocal<Colors> = S.F_2.a
}

object TypeScales {
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = S.P2_2.b
}
