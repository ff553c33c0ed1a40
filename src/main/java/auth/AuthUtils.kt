package auth

import androidx.compose.ui.graphics.vector.ImageVector

/** The sign-in area's shared values that the decompiled pieces keep here. */
object AuthUtils {
    /** The visibility-off icon's vector, built once by its first drawing (VisibilityIconContent). */
    @JvmField
    var visibilityOffIcon: ImageVector? = null
}
