/*
 * Exposes Material's colour-scheme and typography CompositionLocals as static fields that Java can
 * read, and aliases two Material types.
 */
package material

import androidx.compose.runtime.ProvidableCompositionLocal

// Invented names of app/ui/CategoryComposables.kt for Material's colours and type.
typealias Typography = androidx.compose.material.Typography

object ColorSchemeLocals {
    /**
     * This is the same local object as ColorSchemeLocal.LOCAL, so both names read the same
     * provided value.
     */
    @JvmField val localColorScheme: ProvidableCompositionLocal<ColorScheme> = ColorSchemeLocal.LOCAL
}

object TypographyLocals {
    @JvmField val localTypography: ProvidableCompositionLocal<Typography> = S.P2_2.b
}

/** Material's snackbar data under the invented name of app/ui/ComposableLambdaWrapper.kt. */
typealias SnackbarData = androidx.compose.material.SnackbarData
